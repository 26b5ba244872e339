/*
 * Unwraps an EditedAlarm to its AlarmValue by calling get() on the wrapped value, without checking
 * presence itself. EditedAlarmIsPresent provides that check.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object EditedAlarmValue : (EditedAlarm) -> AlarmValue {
    override fun invoke(value: EditedAlarm): AlarmValue = value.value.get()
}
