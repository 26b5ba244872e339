package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object UpdateAlarmSaveMath : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue): AlarmValue {
            // Saving always re-enables the alarm; mathOff stores saveMath's text form.
            return value.copy(isEnabled = true, mathOff = EditActivity.saveMath.toString())
        }
}

/** EditActivity's "Math" step: modify("Math") { mathUpdate }. */
internal val AlarmValue.mathUpdate: AlarmValue
    get() = UpdateAlarmSaveMath(this)
