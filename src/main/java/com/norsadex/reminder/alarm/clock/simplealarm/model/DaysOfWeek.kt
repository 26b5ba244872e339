package com.norsadex.reminder.alarm.clock.simplealarm.model

import android.content.Context
import com.norsadex.reminder.alarm.clock.simplealarm.R
import java.util.Calendar
import kotlinx.serialization.Serializable

/**
 * Repeat days as a bit set: bit 0 = Monday ... bit 6 = Sunday (31 = Mon-Fri, 96 = weekend,
 * 127 = every day, 0 = no repeat).
 */
@Serializable
data class DaysOfWeek(val coded: Int) {

    val isRepeatSet: Boolean get() = coded != 0

    /** day: 0 = Monday ... 6 = Sunday. */
    fun isSet(day: Int): Boolean = coded and (1 shl day) != 0

    /**
     * English day names (EditActivity parses them): one day gives its full name, several days
     * their short names separated by spaces (isShort) or full names separated by ", ", all seven
     * the every_day text, none "".
     */
    fun toString(context: Context, isShort: Boolean): String {
        val days = (0..6).filter { isSet(it) }
        return when {
            days.isEmpty() -> ""
            days.size == 7 -> context.getString(R.string.every_day)
            days.size == 1 -> LONG_NAMES[days[0]]
            isShort -> days.joinToString(" ") { SHORT_NAMES[it] }
            else -> days.joinToString(", ") { LONG_NAMES[it] }
        }
    }

    /**
     * The first time hour:minutes strictly after now, on one of the set days (any day when none
     * is set): later today, else tomorrow, else the next set day.
     */
    fun nextAlarm(now: Calendar, hour: Int, minutes: Int): Calendar {
        for (plusDays in 0..7) {
            val candidate = (now.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, plusDays)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minutes)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (candidate.after(now) && (coded == 0 || isSet(dayIndex(candidate)))) return candidate
        }
        throw IllegalStateException("no next alarm for $coded")
    }

    companion object {
        private val LONG_NAMES = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
        private val SHORT_NAMES = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        /** Calendar.DAY_OF_WEEK (1 = Sunday) to this class's index (0 = Monday). */
        fun dayIndex(calendar: Calendar): Int = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }
}
