/*
 * Returns an enabled copy whose alarm tone is a sound built from SoundActivity's shared ringtone.
 * The ringtone is read on each call, so the alarm gets whichever one was last stored there.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.ui.SoundActivity

internal object AlarmFragmentSave9 : (AlarmValue) -> AlarmValue {
    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        alarmtone = Alarmtone.Sound(SoundActivity.ringtone),
    )
}
