/*
 * Predicate that reports whether an EditedAlarm holds a value by calling isPresent() on its
 * wrapped value.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm

internal object EditedAlarmIsPresent : (EditedAlarm) -> Boolean {
    override fun invoke(value: EditedAlarm) = value.value.isPresent()
}
