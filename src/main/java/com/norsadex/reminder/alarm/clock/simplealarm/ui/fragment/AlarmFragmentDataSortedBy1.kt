/*
 * Orders alarms by their minutes field alone, in ascending order, and ignores the hour.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

class AlarmFragmentDataSortedBy1 : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue) = o1.minutes compareTo o2.minutes
}
