/*
 * Wraps a fixed enabled flag as a function that returns alarmValue.copy with isEnabled set to that
 * flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

import kotlin.jvm.internal.Lambda

private class AlarmEnableEdit(private val isEnable: Boolean) : Lambda<AlarmValue>(1), (AlarmValue) -> AlarmValue {
    override fun invoke(alarmValue: AlarmValue): AlarmValue =
        alarmValue.copy(isEnabled = isEnable)
}
