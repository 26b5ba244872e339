package com.norsadex.reminder.alarm.clock.simplealarm.model

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DaysOfWeekTest {
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }

    // Friday 2024-05-31 10:00
    private val friday = at(2024, Calendar.MAY, 31, 10, 0)

    @Test
    fun oneTimeAlarmRingsLaterTodayOrElseTomorrow() {
        assertEquals(at(2024, Calendar.MAY, 31, 10, 30), DaysOfWeek(0).nextAlarm(friday, 10, 30))
        assertEquals(at(2024, Calendar.JUNE, 1, 10, 0), DaysOfWeek(0).nextAlarm(friday, 10, 0))
        assertEquals(at(2024, Calendar.JUNE, 1, 7, 0), DaysOfWeek(0).nextAlarm(friday, 7, 0))
    }

    @Test
    fun repeatingAlarmGoesToItsNextDayAcrossTheWeekEnd() {
        // Mon-Fri (bits 0..4) at 7:00 after Friday's has passed: Monday.
        assertEquals(at(2024, Calendar.JUNE, 3, 7, 0), DaysOfWeek(31).nextAlarm(friday, 7, 0))
        // Friday only (bit 4), today's time passed: a week later.
        assertEquals(at(2024, Calendar.JUNE, 7, 9, 0), DaysOfWeek(1 shl 4).nextAlarm(friday, 9, 0))
        // Weekend (96) later today is not a set day: Saturday.
        assertEquals(at(2024, Calendar.JUNE, 1, 11, 0), DaysOfWeek(96).nextAlarm(friday, 11, 0))
    }
}
