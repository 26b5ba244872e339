package com.norsadex.reminder.alarm.clock.simplealarm.model

/** One stopwatch lap, as the countdown text showed it. */
data class Stop(val time: String)
