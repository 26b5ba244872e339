/*
 * Turns alarm data into display strings and back: weekday numbers into labels, hour and minute
 * into "HH:mm", day lists into comma-separated text and back again, plus time-of-day comparisons
 * and adding minutes. The functions keep no state beyond the read-only weekday map.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

import android.annotation.SuppressLint
import android.content.Context

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClockLocal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Mapper {
    /**
     * Keys follow Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7.
     */
    private val mapDay = mapOf(
        1 to "Sun",
        2 to "Mon",
        3 to "Tue",
        4 to "Wed",
        5 to "Thu",
        6 to "Fri",
        7 to "Sat"
    )

    @SuppressLint("SimpleDateFormat")
    fun currentTime(): String {
        val new = Date(System.currentTimeMillis())
        val simpleDateFormat = java.text.SimpleDateFormat("HH:mm")
        return simpleDateFormat.format(new)
    }

    fun mapperTitleDay(listDay: List<Int>, context : Context?): String {
        // The every-day label depends only on the list size, and it needs a context; with a null
        // context even seven days give abbreviations.
        if (context !=null && listDay.size == 7){
            return context.getString(R.string.every_day)
        }else{
            // Labels come out in map order, not input order, so [6, 2] gives "Mon Fri"; numbers
            // outside 1..7 are dropped.
            return mapDay.filterKeys { listDay.contains(it) }.values.joinToString(" ")
        }
    }

    fun formatHourAndMinute(hour: Int, minute: Int): String {
        // Only single-digit values get a leading zero, so (7, 5) gives "07:05" and (14, 30) gives
        // "14:30".
        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        return "$hourStr:$minuteStr"
    }

    fun compareTime(hour1: Int, minute1: Int): Boolean {
        // Both calendars are on today's date, so the result is true only when the given time is
        // still ahead today; at 08:30, (9, 0) is true and (8, 0) is false.
        val cal1 = Calendar.getInstance();val cal2 = Calendar.getInstance(); cal2.apply {
            this.set(Calendar.HOUR_OF_DAY, hour1)
            this.set(Calendar.MINUTE, minute1)
        }
        return cal1.before(cal2)
    }
    /**
     * There is no day wrap-around: (23, 50, 0, 10) is false, because 00:10 is counted on the same
     * day.
     */
    fun compareTime(hour1: Int, minute1: Int, hour2: Int, minute2: Int): Boolean {
        val cal1 = Calendar.getInstance(); cal1.apply {
            this.set(Calendar.HOUR_OF_DAY, hour1)
            this.set(Calendar.MINUTE, minute1)
        };val cal2 = Calendar.getInstance(); cal2.apply {
            this.set(Calendar.HOUR_OF_DAY, hour2)
            this.set(Calendar.MINUTE, minute2)
        }
        return cal1.before(cal2)
    }
    fun convertListToString(list: List<Int>): String{
        return list.joinToString(",")
    }
    fun convertStringToList(str: String): List<Int>{
        // An empty string gives an empty list; any piece that is not a number, such as the empty
        // tail of "1,2,", throws NumberFormatException.
        return if (str.isNotEmpty()) str.split(",").map { it.toInt() } else emptyList()
    }

    /**
     * The parsed time lands on a fixed date, so only the time of day matters: "23:59" becomes
     * "00:00". Text that cannot be parsed is returned unchanged.
     */
    fun plusTime(originTime: String): String {
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            val date = dateFormat.parse(originTime)
            if (date != null) {
                val calendar = Calendar.getInstance().apply {
                    time = date
                }
                calendar.add(Calendar.MINUTE, 1)
                return java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return originTime
    }
    /**
     * minutes may be negative or larger than a day: ("00:10", -20) gives "23:50".
     */
    fun plusTime(originTime: String, minutes: Int): String {
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        try {
            val date = dateFormat.parse(originTime)
            if (date != null) {
                val calendar = Calendar.getInstance().apply {
                    time = date
                }
                calendar.add(Calendar.MINUTE, minutes)
                return SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return originTime
    }
// dùng mapper để map 2 đối tượng có các tham số giống nhau
    fun WorldClock.toWorldClockLocal(): WorldClockLocal{
        // Only city and timeZone are copied across.
        return WorldClockLocal(this.city, this.timeZone)
    }
}
