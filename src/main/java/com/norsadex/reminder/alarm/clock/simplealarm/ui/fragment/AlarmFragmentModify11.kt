/*
 * A two-argument mapping step that discards its first alarm and applies the wrapped function to
 * the second.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentModify11(
    private val function: (AlarmValue) -> AlarmValue,
) : (AlarmValue, AlarmValue) -> AlarmValue {
    override fun invoke(thisMap: AlarmValue, value: AlarmValue) = function(value)
}
