/*
 * Edit function that returns an enabled copy with an empty label. Its days are rebuilt from
 * DaysOfWeek(0), so no day bits are set.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek

// Enable and reset days and label
internal object AlarmValueReset : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        daysOfWeek = DaysOfWeek(0),
        label = ""
    )
}
