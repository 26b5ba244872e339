/*
 * Unwraps the edited alarm's value, so call it only on edits for which AlarmFragmentEditor21
 * returns true.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmFragmentEditor22 : (EditedAlarm) -> AlarmValue {
    override fun invoke(edited: EditedAlarm) = edited.value.get()
}
