/*
 * Returns a copy of the alarm that is enabled, has the day set DaysOfWeek(0) and has no note. All
 * other fields are kept.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek

internal object AlarmFragmentSave1 : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        daysOfWeek = DaysOfWeek(0),
        note = null,
    )
}
