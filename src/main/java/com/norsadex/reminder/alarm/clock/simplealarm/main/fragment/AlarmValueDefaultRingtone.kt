/*
 * Edit function that returns a copy of the alarm, enabled and with its label set to "Default". It
 * keeps every other field.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmValueDefaultRingtone : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        label = "Default"
    )
}
