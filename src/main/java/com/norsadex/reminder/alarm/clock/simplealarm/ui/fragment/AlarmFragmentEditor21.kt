/*
 * Tells whether the edited alarm's optional value is present, so a later get on it cannot fail.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm

internal object AlarmFragmentEditor21 : (EditedAlarm) -> Boolean {
    override fun invoke(edited: EditedAlarm) = edited.value.isPresent
}
