/*
 * Builds a message saying how long remains until a given time. The gap from now is split into
 * whole days, hours and minutes. Each non-zero part becomes a localized phrase, and the set of
 * non-zero parts picks one entry of the alarm_set array, which is formatted with all three
 * phrases.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import com.norsadex.reminder.alarm.clock.simplealarm.R

fun formatToast(context: Context, time: Long): String {
    // Seconds are dropped, so a gap under one minute or in the past gives all zero parts and index
    // 0.
    val delta = time - System.currentTimeMillis()
    val totalHours = delta / (1000 * 60 * 60)
    val minutes = delta / (1000 * 60) % 60
    val days = totalHours / 24
    val hours = totalHours % 24
    // Picks the format whose placeholders match the non-zero parts (days, hours, minutes)
    val index = when {
        // Days add 1, hours add 2 and minutes add 4; 26 h 5 min gives days 1, hours 2 and minutes
        // 5, so index 7.
        days > 0 && hours <= 0 && minutes <= 0 -> 1
        days <= 0 && hours > 0 && minutes <= 0 -> 2
        days > 0 && hours > 0 && minutes <= 0 -> 3
        days <= 0 && hours <= 0 && minutes > 0 -> 4
        days > 0 && hours <= 0 && minutes > 0 -> 5
        days <= 0 && hours > 0 && minutes > 0 -> 6
        days > 0 && hours > 0 && minutes > 0 -> 7
        else -> 0
    }
    val dayString = when {
        days == 0L -> ""
        days == 1L -> context.getString(R.string.day)
        else -> context.getString(R.string.days, days.toString())
    }
    val hourString = if (hours == 0L) {
        ""
    } else (if (hours == 1L) {
        context.getString(
            R.string.hour
        )
    } else context.getString(R.string.hours, hours.toString()))
    val minuteString = if (minutes == 0L) {
        ""
    } else (if (minutes == 1L) {
        context.getString(R.string.minute)
    } else context.getString(R.string.minutes, minutes.toString()))
    val resources = context.resources
    val formats = resources.getStringArray(R.array.alarm_set)
    val format = formats[index]
    return String.format(format, dayString, hourString, minuteString)
}
