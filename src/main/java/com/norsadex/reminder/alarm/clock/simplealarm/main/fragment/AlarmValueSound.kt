/*
 * Edit function that enables the alarm and sets its tone to a Sound built from
 * SoundActivity.ringtone. That shared value is read each time the function runs, so whatever it
 * holds at that moment is used.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.main.SoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone

internal object AlarmValueSound : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        alarmtone = Alarmtone.Sound(SoundActivity.ringtone)
    )
}
