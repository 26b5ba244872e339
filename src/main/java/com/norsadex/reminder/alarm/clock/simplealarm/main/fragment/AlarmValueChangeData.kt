/*
 * Edit function that passes the captured AlarmValue to the edited value's withChangeData and
 * returns the result.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmValueChangeData(private val value: AlarmValue) : (AlarmValue) -> AlarmValue {

    override fun invoke(edit: AlarmValue) = edit.withChangeData(value)
}
