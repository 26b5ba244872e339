/*
 * Builds world-clock data from the JVM time-zone database. It produces a map from each zone ID to
 * its formatted GMT offset label, and for a single zone it returns the current time, a cleaned
 * offset string and whether that zone's date is today, tomorrow or yesterday relative to the
 * device.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource

import android.util.Log

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorldClockData {
    private fun getCurrentTimeInCountry(
        country: String,
        dateFormat: SimpleDateFormat,
    ): String {
        // An unknown ID makes getTimeZone return GMT, so a bad name yields GMT time rather than an
        // error.
        val timeZone = TimeZone.getTimeZone(country)
        val calendar = Calendar.getInstance(timeZone)
        // The formatter's zone, not the calendar's, decides the printed fields, so it must be set
        // before format; this changes the caller's formatter.
        dateFormat.timeZone = timeZone
        return dateFormat.format(calendar.time)
    }

    private fun displayTimeZone(tz: TimeZone): String {
        // toHours truncates toward zero: -19800000 ms gives hours -5 and minutes |-330 + 300| =
        // 30.
        val hours = TimeUnit.MILLISECONDS.toHours(tz.rawOffset.toLong())
        val minutes = abs(
            TimeUnit.MILLISECONDS.toMinutes(tz.rawOffset.toLong()) - TimeUnit.HOURS.toMinutes(
                hours
            )
        )
        // Only positive hours get a plus sign, so Asia/Kolkata shows "(GMT+5:30) Asia/Kolkata",
        // zero shows "(GMT0:00)" and negatives carry their own minus sign.
        return if (hours > 0) {
            String.format("(GMT+%d:%02d) %s", hours, minutes, tz.id)
        } else {
            String.format("(GMT%d:%02d) %s", hours, minutes, tz.id)
        }
    }

    fun getListWorldClock(): Map<String, String> {
        val ids = TimeZone.getAvailableIDs()
        val map = mutableMapOf<String, String>()
        for (id in ids) {
            val timeZone = TimeZone.getTimeZone(id)
            val gotTime = displayTimeZone(timeZone).split(" ")
            Log.e("getListWorldClock", "getListWorldClock: $gotTime")
            // Keyed by zone ID, with one entry per available ID, e.g. "Asia/Tokyo" to
            // "(GMT+9:00)"; mutableMapOf keeps the order of getAvailableIDs.
            map[gotTime[1]] = gotTime[0]
        }
        return map
    }

    fun getWorldClock(countryName: String, gmt: String): WorldClock {

        // Only the date is formatted here, so formatDate can compare the target zone's calendar
        // day with the device's day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val theDate = getCurrentTimeInCountry(countryName, dateFormat)
        val time = formatDate(theDate)

        val timeZoneOffset = formatTime(gmt)
        val timeLocal = SimpleDateFormat("HH:mm", Locale.getDefault())
        val hourOfDay = getCurrentTimeInCountry(countryName, timeLocal)

        return WorldClock(timeZoneOffset, hourOfDay, countryName, time)
    }

    /**
     * Returns a string resource ID, not the text itself.
     */
    private fun formatDate(inputDate: String): Int {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and then parsing today drops the time of day, so both dates are midnights in
        // the default zone and compare by date alone.
        val date1 = format.parse(format.format(Date())) ?: Date()
        val date2 = format.parse(inputDate) ?: Date()
        val compare = compareTwoDates(date1, date2)
        // A target date later than the local date makes compare negative, giving tomorrow; at
        // 20:00 in New York, Tokyo is already on the next day.
        return if (compare < 0) {
            R.string.tomorrow
        } else if (compare > 0) {
            R.string.yesterday
        } else {
            R.string.today
        }
    }

    private fun compareTwoDates(date1: Date, date2: Date): Int {
        return date1.compareTo(date2)
    }

    private fun formatTime(hourMinuteString: String): String {
        // Matches digit runs with an optional minus, so "(GMT-5:30)" gives -5 and 30, and
        // "(GMT+5:30)" gives 5 and 30; fewer than two runs throws IndexOutOfBoundsException.
        val regex = "-?\\d+".toRegex()

        val hourMinute = regex.findAll(hourMinuteString).map { it.value }.toList()
        return if (hourMinute[0].toInt() > 0) {
            "+${hourMinute[0]}:${hourMinute[1]}"
        } else {
            "${hourMinute[0]}:${hourMinute[1]}"
        }
    }

}
