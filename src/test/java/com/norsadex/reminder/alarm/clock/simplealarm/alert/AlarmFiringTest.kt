/*
 * Checks, through Robolectric's shadow AlarmManager, that editing an alarm schedules or cancels
 * its wake-up, and that firing it leads to the alert screen, whose snooze and dismiss buttons
 * reschedule or turn it off. Each test starts the app's Koin setup, builds an alarm two hours
 * ahead with newAlarm, and for firing uses fire(). fire() delivers the one pending wake-up, starts
 * AlertService by hand and builds the activity that service launched. The shadow's list of
 * scheduled alarms is the state every assertion reads, so each step is expected to leave at most
 * one pending entry.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.alert

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlertService
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.Alarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.DaysOfWeek
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmFiringTest {
    /**
     * These are getters, not stored values, so each access looks up the current application and
     * Koin context; alarms only resolves after setUp has started Koin.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val alarms: IAlarmsManager get() = GlobalContext.get().get()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        // Allows exact-alarm scheduling in the shadow so the app's scheduling path is not refused
        // before a test can see it.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        AlarmApplicationInit.startOnce(app)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so the next test's setUp starts from scratch instead of
        // reusing this test's alarm manager.
        stopKoin()
    }

    /** An enabled alarm two hours from now. */
    private fun newAlarm(days: Int = 0): Alarm {
        // Two hours ahead keeps the trigger in the future even when the minute ticks over during
        // the test; Calendar handles a move past midnight, and only hour and minute are copied
        // into the alarm.
        val soon = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        return alarms.createNewAlarm().apply {
            edit {
                copy(isEnabled = true, hour = soon.get(Calendar.HOUR_OF_DAY), minutes = soon.get(Calendar.MINUTE), daysOfWeek = DaysOfWeek(days))
            }
        }
    }

    /** Lets AlarmManager deliver the alarm's wake-up, then runs the ringing service: the alert screen. */
    private fun fire(): AlarmAlertFullScreen {
        // single() fails when nothing, or more than one thing, is pending, so each call also
        // checks that earlier steps left exactly one wake-up.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        // Runs the broadcast the fired PendingIntent posted to the main looper, which is what is
        // expected to start AlertService.
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(app).nextStartedService
        assertEquals(AlertService::class.java.name, service.component!!.className)
        // Robolectric does not run started services by itself, so the intent is handed to a built
        // service with flags 0 and start id 1.
        Robolectric.buildService(AlertService::class.java, service).create().startCommand(0, 1)
        val alert = shadowOf(app).nextStartedActivity
        assertEquals(AlarmAlertFullScreen::class.java.name, alert.component!!.className)
        return Robolectric.buildActivity(AlarmAlertFullScreen::class.java, alert).setup().get()
    }

    @Test
    fun enablingSchedulesTheNextOccurrenceDisablingAndDeletingCancel() {
        val alarm = newAlarm()
        val scheduled = alarmManager.scheduledAlarms.single()
        assertEquals(alarm.data.nextTime.timeInMillis, scheduled.triggerAtMs)
        // The PendingIntent's saved intent must carry the alarm's id under this extra key, or the
        // receiver could not tell which alarm rang.
        assertEquals(alarm.id, shadowOf(scheduled.operation).savedIntent.getIntExtra("intent.extra.alarm", -1))

        alarm.enable(false)
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        alarm.enable(true)
        assertEquals(1, alarmManager.scheduledAlarms.size)
        alarm.delete()
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        assertNull(alarms.getAlarm(alarm.id))
    }

    @Test
    fun firedAlarmShowsTheAlertSnoozesForPrefsTimeAndDismissTurnsItOff() {
        // The snooze length is stored as a string, and commit() writes it synchronously before any
        // alarm is made.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("snooze_duration", "5").commit()
        val alarm = newAlarm()

        val alert = fire()
        alert.findViewById<View>(R.id.iv_snooze).performClick()
        assertTrue(alert.isFinishing)
        val snoozedUntil = alarmManager.scheduledAlarms.single().triggerAtMs - System.currentTimeMillis()
        // With "5" stored, the snooze wake-up must lie between four and five minutes ahead, which
        // allows up to a minute short of the full five.
        assertTrue(snoozedUntil in 4 * 60_000L..5 * 60_000L)

        val again = fire()
        // Dismiss is a long click, while snooze above is a plain click.
        again.findViewById<View>(R.id.tv_dismis).performLongClick()
        assertTrue(again.isFinishing)
        assertFalse(alarm.data.isEnabled)
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
    }

    @Test
    fun dismissSetsARepeatingAlarmForItsNextDay() {
        val alarm = newAlarm(days = 127)
        val first = alarm.data.nextTime.timeInMillis

        fire().findViewById<View>(R.id.tv_dismis).performLongClick()

        // Adding one DAY_OF_YEAR keeps the same local wall-clock time; for example, a first
        // trigger at 09:30 is expected again at 09:30 the next day.
        val next = Calendar.getInstance().apply { timeInMillis = first; add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(next.timeInMillis, alarmManager.scheduledAlarms.single().triggerAtMs)
        assertTrue(alarm.data.isEnabled)
    }
}
