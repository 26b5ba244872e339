package com.norsadex.reminder.alarm.clock.simplealarm.background

import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone

/** What a ringing plugin needs of an alarm. */
data class PluginAlarmData(val id: Int, val alarmtone: Alarmtone, val label: String)
