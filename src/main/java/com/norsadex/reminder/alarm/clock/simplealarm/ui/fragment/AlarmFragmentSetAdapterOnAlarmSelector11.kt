/*
 * Sets the enabled flag to the captured value, unlike the save steps, which always enable.
 * Everything else is copied.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentSetAdapterOnAlarmSelector11(private val isEnable: Boolean) : (AlarmValue) -> AlarmValue {
    override fun invoke(edit: AlarmValue) = edit.copy(isEnabled = isEnable)
}
