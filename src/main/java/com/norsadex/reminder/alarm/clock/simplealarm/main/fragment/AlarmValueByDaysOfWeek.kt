package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

// Sort alarms by days of week
class AlarmValueByDaysOfWeek : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue): Int {
        // Order: other patterns, every day (127), mask 31, mask 96
        val daysOfWeek1 = when (o1.daysOfWeek.coded) {
            31 -> 2
            96 -> 3
            127 -> 1
            else -> 0
        }

        val daysOfWeek2 = when (o2.daysOfWeek.coded) {
            31 -> 2
            96 -> 3
            127 -> 1
            else -> 0
        }

        // Compares ranks, not masks, so any two unlisted patterns tie. For example, 31 against 96
        // gives 2 versus 3, so it is negative.
        return compareValues(daysOfWeek1, daysOfWeek2)
    }
}
