/*
 * Robolectric tests that check the settings screens store their choices where the alarm engine
 * reads them. The first test walks a table of `Row`s: it clicks a settings row, builds the
 * sub-screen from the intent started for a result, saves a radio choice, sends the result back and
 * compares the summary, then checks that `Prefs` parses the stored strings. The last test stores
 * an auto-silence value, fires the alarm through the shadow `AlarmManager` with `ringNext`, and
 * fires the next scheduled alarm to end the ringing. Koin is stopped after each test.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.alert.AlarmAlertFullScreen
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsReceiver
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import java.util.Calendar
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<Prefs>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Each row opens its screen; the radio choice saved there is stored as a string, and the summary shows it on return. */
    @Test
    fun subScreensSaveTheChoiceAndTheSummaryShowsIt() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The table below pairs each settings row with its screen, radio id, preference key,
        // stored string, summary view and expected summary text.
        val b = settings.binding
        fun s(id: Int) = settings.getString(id)
        val rows = listOf(
            Row(b.lnSnoozeDuration, SnoozeScreenActivity::class.java, R.id.rd_25, "snooze_duration", "25", b.tvSnooze, s(R.string._25_minutes)),
            Row(b.lnAutoSilence, AutoSilenceScreenActivity::class.java, R.id.rd_5, "auto_silence", "5", b.tvAutoSilence,
                s(R.string.auto_silence_summary1) + " 5 " + s(R.string.minutes1)),
            Row(b.lnFadeInDuration, FadeInScreenActivity::class.java, R.id.rd_60, "fade_in_time_sec", "60", b.tvFadeIn,
                s(R.string.fade_in_summary1) + " 60 " + s(R.string.seconds1)),
            Row(b.lnPreAlarm, PreeAlarmScreenActivity::class.java, R.id.rd_off, "prealarm_duration", "-1", b.tvPreAlarm, s(R.string.prealarm_off_summary)),
            Row(b.lnSkipAlarm, SkipAlarmScreenActivity::class.java, R.id.rd_2, "skip_notification_time", "120", b.tvSkipAlarm, s(R.string._2_hour)),
        )
        for (row in rows) {
            row.open.performClick()
            val started = shadowOf(settings).nextStartedActivityForResult
            assertEquals(row.screen.name, started.intent.component!!.className)
            // Built from the captured intent, so the sub-screen gets the extras the settings
            // screen sent.
            val screen = Robolectric.buildActivity(row.screen, started.intent).setup().get()
            screen.findViewById<View>(row.radio).performClick()
            screen.findViewById<View>(R.id.tv_save).performClick()
            assertTrue(screen.isFinishing)
            // The choice is stored as a string, such as "120" for the skip screen's `rd_2` and
            // "-1" for pre-alarm off.
            assertEquals(row.stored, SharedPreference(app).loadString(row.key, null))
            // Returning the sub-screen's result code with no data is what refreshes the summary
            // checked next.
            shadowOf(settings).receiveResult(started.intent, shadowOf(screen).resultCode, null)
            // The key is the failure message, so a failing row names itself.
            assertEquals(row.key, row.shown, row.summary.text.toString())
        }
        // What the engine reads: Prefs parses the same strings.
        assertEquals(25, prefs.snoozeDuration.value)
        assertEquals(5, prefs.autoSilence.value)
        assertEquals(60, prefs.fadeInTimeInSeconds.value)
        assertEquals(-1, prefs.preAlarmDuration.value)
        assertEquals(120, prefs.skipNotificationTime.value)
    }

    /** The volume sliders set the alarm stream and the pre-alarm volume; the switches set vibrate and long-press dismiss. */
    @Test
    fun slidersAndSwitchesReachPrefs() {
        val b = Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding
        // Calls the seek bar's listener directly with `fromUser` true, as a drag would, without
        // moving the bar's progress.
        fun drag(bar: SeekBar, to: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, to, true)
        drag(b.layoutVolumes.seekbarDialogSeekbarMasterVolume, 3)
        // The master slider writes straight to the alarm stream's volume.
        assertEquals(3, (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_ALARM))
        drag(b.layoutVolumes.seekbarDialogSeekbarPrealarmVolume, 7)
        assertEquals(7, prefs.preAlarmVolume.value)
        // Changing `isChecked` runs the switches' change listeners, which write the preferences
        // checked below.
        b.cbVibrate.isChecked = false
        b.cbIsLongClick.isChecked = false
        assertFalse(prefs.vibrate.value)
        assertFalse(prefs.longClickDismiss.value)
    }

    /** The auto-silence minutes, stored as the screen stores them, end the ringing: the alert screen closes, the one-time alarm is off. */
    @Test
    fun autoSilenceTimeEndsTheRinging() {
        // Stored the way the auto-silence screen stores it: "5" for five minutes.
        SharedPreference(app).saveString("auto_silence", "5")
        val alarm = GlobalContext.get().get<IAlarmsManager>().createNewAlarm()
        // Set two hours ahead so that the alarm's own schedule is the earliest fired alarm, which
        // `ringNext` fires at once.
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        alarm.edit { copy(isEnabled = true, hour = at.get(Calendar.HOUR_OF_DAY), minutes = at.get(Calendar.MINUTE)) }

        ringNext()
        // Ringing schedules a fired alarm about five minutes out.
        assertDueInMinutes(5)
        val alert = Robolectric.buildActivity(
            AlarmAlertFullScreen::class.java,
            Intent(app, AlarmAlertFullScreen::class.java).putExtra(AlarmsScheduler.EXTRA_ALARM, alarm.id),
        ).setup().get()
        // Firing that next alarm is what ends the ringing.
        ringNext()
        assertTrue(alert.isFinishing)
        // The alarm has no repeat days, so ending the ringing turns it off.
        assertFalse(alarm.data.isEnabled)
    }

    private class Row(val open: View, val screen: Class<out Activity>, val radio: Int, val key: String, val stored: String,
                      val summary: TextView, val shown: String)

    private val alarmManager get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Keeps only pending intents whose saved intent has the fired action and takes the earliest;
     * `minBy` throws if there is none.
     */
    private fun nextFired() = alarmManager.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.action == AlarmsReceiver.ACTION_FIRED }
        .minBy { it.triggerAtMs }

    private fun ringNext() {
        // Fires the pending intent now, whatever its trigger time, then idles the main looper so
        // the work it posts runs.
        alarmManager.fireAlarm(nextFired())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertDueInMinutes(minutes: Int) {
        // With minutes 5 the target is now plus 300,000 ms; a trigger within 5 s of it passes.
        val late = nextFired().triggerAtMs - (System.currentTimeMillis() + minutes * 60_000L)
        assertTrue("off by $late ms", abs(late) < 5_000)
    }
}
