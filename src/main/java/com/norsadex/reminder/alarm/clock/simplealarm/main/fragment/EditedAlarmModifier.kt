/*
 * Two-argument reducer that applies the given AlarmValue transform to the first EditedAlarm's
 * wrapped value through map. It returns a copy of that alarm holding the result. The second
 * argument, current, is ignored.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class EditedAlarmModifier(
    private val function: (AlarmValue) -> AlarmValue
) : (EditedAlarm, EditedAlarm) -> EditedAlarm {

    override fun invoke(alarm: EditedAlarm, current: EditedAlarm): EditedAlarm {
        val value = alarm.value.map { v, _ -> function(v) }
        return alarm.copy(value = value)
    }
}
