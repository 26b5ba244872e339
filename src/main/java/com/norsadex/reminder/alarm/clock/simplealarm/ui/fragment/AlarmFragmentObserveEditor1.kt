/*
 * Passes each alarm value unchanged to the wrapped block and returns nothing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentObserveEditor1(
    private val block: (AlarmValue) -> Unit,
) : (AlarmValue) -> Unit {
    override fun invoke(value: AlarmValue) = block(value)
}
