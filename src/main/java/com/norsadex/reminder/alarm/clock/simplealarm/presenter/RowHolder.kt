package com.norsadex.reminder.alarm.clock.simplealarm.presenter

/** A list row showing one alarm. */
interface RowHolder {
    val alarmId: Int
}
