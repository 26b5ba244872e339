/*
 * Checks that AlarmsRepository writes alarms to a file so that a second repository on the same
 * file loads an equal AlarmValues. It covers two alarms that differ in most fields.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.model

import java.io.File
import java.nio.file.Files
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AlarmsRepositoryTest {
    @Test
    fun alarmsWrittenAreReadBackByANewRepository() {
        val file = File(Files.createTempDirectory("alarms").toFile(), "alarms.bin")
        val next = Calendar.getInstance().apply { timeInMillis = 1_700_000_000_000 }
        val alarms = AlarmValues(
            mapOf(
                1 to AlarmValue(next, "NormalSetState", 1, true, 7, 15, true, Alarmtone.Sound("ringtone/ringtone_2.mp3"),
                    false, "work", DaysOfWeek(31), styleOff = "Math", mathOff = "2"),
                2 to AlarmValue(next, "", 2, false, 22, 0, false, Alarmtone.Silent, true, "", DaysOfWeek(0), type = 1),
            )
        )
        val first = AlarmsRepository(file)
        // An empty set is stored first, then the real one. Once awaitStored returns, the file must
        // hold the later store.
        first.store(AlarmValues())
        first.store(alarms)
        runBlocking { first.awaitStored() }

        assertEquals(alarms, AlarmsRepository(file).load())
    }
}
