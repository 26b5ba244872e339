/*
 * Gives each alarm a rank from its coded day set and compares only those ranks, so alarms with the
 * same rank compare as equal.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

class AlarmFragmentDataSortedBy3 : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue) : Int {
        // Other patterns first, then every day (127), weekdays (31) and weekends (96)
        val p1 = when (o1.daysOfWeek.coded) {
            127 -> 1
            96 -> 3
            31 -> 2
            else -> 0
        }

        val p2 = when (o2.daysOfWeek.coded) {
            127 -> 1
            96 -> 3
            31 -> 2
            else -> 0
        }
        // Example: weekends (rank 3) against weekdays (rank 2) gives a positive result, so
        // weekends sort later.
        return p1 compareTo p2
    }
}
