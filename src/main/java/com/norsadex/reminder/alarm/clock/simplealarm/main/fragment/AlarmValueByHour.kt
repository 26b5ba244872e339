/*
 * Orders alarms by hour, ascending. Alarms with equal hours compare as equal, so another
 * comparator has to break ties.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

// Sort alarms by hour
class AlarmValueByHour : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue) = compareValues(o1.hour, o2.hour)
}
