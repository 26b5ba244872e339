/*
 * Returns an enabled copy with the pre-alarm flag flipped, so applying it twice restores the
 * original flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmFragmentSave6 : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        isPrealarm = !value.isPrealarm,
    )
}
