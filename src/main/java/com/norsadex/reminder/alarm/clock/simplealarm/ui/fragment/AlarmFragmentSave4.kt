/*
 * Returns an enabled copy of the alarm whose label is overwritten with the fixed text Default.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmFragmentSave4 : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        label = "Default",
    )
}
