/*
 * Edit function that enables the alarm and flips its prealarm flag. Applying it twice restores the
 * original flag.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmValuePrealarm : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        isPrealarm = !value.isPrealarm
    )
}
