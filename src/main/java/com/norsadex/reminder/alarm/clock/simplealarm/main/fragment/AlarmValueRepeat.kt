/*
 * Edit function that enables the alarm and sets its repeat count to 1, whatever count it had
 * before.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmValueRepeat : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        repeatCount = 1
    )
}
