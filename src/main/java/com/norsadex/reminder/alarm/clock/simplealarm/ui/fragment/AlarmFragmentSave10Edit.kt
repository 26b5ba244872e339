/*
 * Applies the captured alarm's data to each edit through withChangeData and returns the result.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentSave10Edit(private val value: AlarmValue) : (AlarmValue) -> AlarmValue {
    override fun invoke(edit: AlarmValue) = edit.withChangeData(value)
}
