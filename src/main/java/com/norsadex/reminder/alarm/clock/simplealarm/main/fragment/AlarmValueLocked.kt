/*
 * Edit function that returns a copy of the alarm, both enabled and locked. All other fields are
 * kept.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmValueLocked : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        isLocked = true
    )
}
