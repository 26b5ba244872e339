package com.norsadex.reminder.alarm.clock.simplealarm.ui

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object UpdateAlarmSaveMath : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue): AlarmValue {
            // Saving always re-enables the alarm; mathQuizzes stores saveMath's text form.
            return value.copy(isEnabled = true, mathQuizzes = EditActivity.saveMath.toString())
        }
}
