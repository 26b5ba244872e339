/*
 * Orders alarms by minutes, ascending. It ignores the hour, so it is meant to follow an hour
 * comparison.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

// Sort alarms by minutes
class AlarmValueByMinutes : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue) = compareValues(o1.minutes, o2.minutes)
}
