/*
 * Builds an updater that ignores its second edit and copies the first one. The copy's value is
 * replaced by mapping it through AlarmFragmentModify11, which wraps the given function.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmFragmentModify1(
    private val function: (AlarmValue) -> AlarmValue,
) : (EditedAlarm, EditedAlarm) -> EditedAlarm {
    override fun invoke(
        thisModify: EditedAlarm,
        edited: EditedAlarm,
    ) = thisModify.copy(value = thisModify.value.map(AlarmFragmentModify11(function)))
}
