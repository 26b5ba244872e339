/*
 * Edit function built with a vibrate flag. It enables the alarm and sets isVibrate to the flag
 * captured at construction.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal class AlarmValueVibrate(private val isVibrate: Boolean) : (AlarmValue) -> AlarmValue {

    override fun invoke(prev: AlarmValue) = prev.copy(
        isEnabled = true,
        isVibrate = isVibrate
    )
}
