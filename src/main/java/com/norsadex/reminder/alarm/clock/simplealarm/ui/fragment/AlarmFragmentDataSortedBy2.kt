/*
 * Orders alarms by hour in ascending order and ignores minutes, so equal hours compare as equal.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

class AlarmFragmentDataSortedBy2 : Comparator<AlarmValue> {
    override fun compare(o1: AlarmValue, o2: AlarmValue) = o1.hour compareTo o2.hour
}
