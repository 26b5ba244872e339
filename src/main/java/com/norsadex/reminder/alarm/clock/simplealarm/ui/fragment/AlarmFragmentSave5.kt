/*
 * Returns an enabled copy whose vibrate flag is set to the value captured at construction, rather
 * than toggled.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentSave5(private val isVibrate: Boolean) : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        isVibrate = isVibrate,
    )
}
