package com.norsadex.reminder.alarm.clock.simplealarm.interfaces

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

/** Creates and finds alarms; every change is stored, scheduled and published on Store.alarms(). */
interface IAlarmsManager {
    /** A new, disabled alarm with a fresh id, already stored. */
    fun createNewAlarm(): Alarm

    /** null when no alarm has this id. */
    fun getAlarm(alarmId: Int): Alarm?
}

/** One stored alarm. */
interface Alarm {
    val id: Int
    val data: AlarmValue

    /** Replaces the value by func(value), then stores it and schedules (or cancels) it. */
    fun edit(func: AlarmValue.() -> AlarmValue)

    fun enable(enable: Boolean) = edit { copy(isEnabled = enable) }

    /** Cancels its schedule and removes it. */
    fun delete()

    /** Stops a ringing alarm and rings again after Prefs' snooze duration. */
    fun snooze()

    /** Stops a ringing alarm: a one-time alarm is turned off, a repeating one set for its next day. */
    fun dismiss()
}
