/*
 * Robolectric tests for the bedtime schedule: saving it on ChangeBedTimeActivity, and the wake-up
 * alarm firing through AlarmManager, AlarmBedTimeService and AlertAlarmActivity with snooze and
 * stop. Both tests use the schedule row with id 223 in the process-wide AlarmBedTimeDatabase. They
 * identify each scheduled PendingIntent by its TYPE_ALARM extra: 65 plus a Calendar day for
 * bedtime, 153 plus a day for wake-up. drag() turns times of day into points on the dial for touch
 * input, ShadowMediaPlayer supplies the sound, and awaitPlaying() polls a player's state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime

import android.app.AlarmManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.custom_view.TimeRangePicker
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDatabase
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeService
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeSetUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BedtimeTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow AlarmManager, fetched on each access; its scheduledAlarms list is what the tests
     * read.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Fetched on each access from the singleton database.
     */
    private val dao get() = AlarmBedTimeDatabase.getInstance(app).alarmBedTimeDao()

    @After
    fun tearDown() {
        // The database object is a process-wide singleton that outlives the test's application.
        dao.deleteAlarmBedTime(223)
        // Clears the global Koin context between tests.
        GlobalContext.stopKoin()
    }

    /** Types (65/153 + day) of the scheduled bedtime alarms, with their trigger times. */
    private fun scheduled(): Map<Int, Calendar> = alarms.scheduledAlarms.associate { alarm ->
        shadowOf(alarm.operation).savedIntent.getIntExtra("TYPE_ALARM", -1) to
            Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
    }

    /** Drags on the dial from one time of day to another, through the middle of the ring. */
    private fun drag(picker: TimeRangePicker, fromMinutes: Int, toMinutes: Int) {
        // The touch radius is 0.42 of the view's smaller side, measured from its centre.
        val r = minOf(picker.width, picker.height) * 0.42f
        fun event(action: Int, minutes: Int): MotionEvent {
            // Converts minutes to an angle: 1440 minutes span 360 degrees, less 90, so midnight
            // points straight up because y grows downward. 6:00 is 360 min, which gives 0 degrees,
            // the right edge. 7:30 is 450 min, which gives 22.5 degrees, just below it.
            val a = Math.toRadians(minutes * 360.0 / 1440 - 90)
            val t = SystemClock.uptimeMillis()
            return MotionEvent.obtain(t, t, action, picker.width / 2f + r * cos(a).toFloat(), picker.height / 2f + r * sin(a).toFloat(), 0)
        }
        picker.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromMinutes))
        // A move at the midpoint (405 min for 6:00 to 7:30) makes the gesture pass between the
        // ends instead of jumping.
        picker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, (fromMinutes + toMinutes) / 2))
        picker.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toMinutes))
        picker.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toMinutes))
    }

    @Test
    fun savingScheduleStoresRowAndSetsBedAndWakeAlarmPerChosenDay() {
        val activity = Robolectric.buildActivity(ChangeBedTimeActivity::class.java).setup().get()
        // Runs work the screen posted while starting, before the dial is touched.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.findViewById<TimeRangePicker>(R.id.time_picker_bed_time)
        // Dragging from 6:00 to 7:30 must set the wake-up time to 07:30. The bedtime stays at
        // 22:00, as the saved row shows.
        drag(picker, 6 * 60, 7 * 60 + 30)
        assertEquals("07:30", activity.findViewById<TextView>(R.id.txtWakeUp).text.toString())
        // Turns the sleep schedule on; the saved row must have isSleepSchedule set.
        activity.findViewById<View>(R.id.swSleepSchedule).performClick()
        // Today is chosen when the screen opens; tapping M and F toggles those two.
        val days = activity.findViewById<RecyclerView>(R.id.rcv_days)
        // chosen mirrors the toggles: it starts with today, and each tap removes a day already in
        // it or adds one that is not. If today is Monday, the Monday tap removes it and the set
        // ends as {FRIDAY}.
        val chosen = mutableSetOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        for ((index, day) in listOf(0 to Calendar.MONDAY, 4 to Calendar.FRIDAY)) {
            // Rows 0 and 4 are taken as Monday and Friday.
            days.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (!chosen.remove(day)) chosen.add(day)
        }
        activity.findViewById<View>(R.id.txtSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The schedule is stored under id 223, with its days as a comma-separated list of Calendar
        // day numbers.
        val row = dao.getAlarmBedTime(223)!!
        assertEquals(listOf(22, 0, 7, 30), listOf(row.hourBedTime, row.minuteBedTime, row.hourWakeTime, row.minuteWakeTime))
        assertEquals(chosen, row.days.split(",").map { it.toInt() }.toSet())
        assertTrue(row.isSleepSchedule)
        val byType = scheduled()
        // Each chosen day d gets a bedtime alarm of type 65 + d and a wake-up alarm of type 153 +
        // d. Friday (Calendar.FRIDAY, 6) gives 71 and 159.
        assertEquals(chosen.flatMap { listOf(65 + it, 153 + it) }.toSet(), byType.keys)
        for (day in chosen) {
            for ((type, hour, minute) in listOf(Triple(65 + day, 22, 0), Triple(153 + day, 7, 30))) {
                val at = byType.getValue(type)
                assertEquals(listOf(day, hour, minute), listOf(at.get(Calendar.DAY_OF_WEEK), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
                // Every trigger falls on that weekday at that time and lies in the future.
                assertTrue(at.timeInMillis > System.currentTimeMillis())
            }
        }
        // The screen finishes with result code 65.
        assertEquals(65, shadowOf(activity).resultCode)
    }

    @Test
    fun firedWakeUpAlarmRingsShowsAlertStopEndsSoundSnoozeRingsAgain() {
        val players = mutableListOf<MediaPlayer>()
        // Every source reports 60 s long with no preparation delay, and each player created is
        // kept so the latest one can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val time = AlarmBedTime(
            requestCodeBedTime = 65, requestCodeWakeUp = 153, hourBedTime = 22, minuteBedTime = 0,
            hourWakeTime = 7, minuteWakeTime = 0, days = "$today", isSleepSchedule = true, isWakeUp = true,
            ringtone = Uri.parse("content://media/internal/audio/media/7").toString(), titleRingtone = "Tone",
            isVibrate = false, snooze = true, soundValue = 5
        )
        // Stores a schedule for today only and sets its two alarms: wake-up at 7:00 as 153 +
        // today, bedtime at 22:00 as 65 + today.
        dao.insertAlarmBedTime(time)
        AlarmBedTimeSetUp.createIntentWakeUp(app, time, 153 + today).createCalendarWakeUp(7, 0, today)
            .createIntentBedTime(app, time, 65 + today).createCalendarBedTime(22, 0, today).built(app)

        // The wake-up alarm goes off: the receiver starts the service, which rings, sets the
        // day's alarms again and opens the alert screen.
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getIntExtra("TYPE_ALARM", 0) == 153 + today })
        shadowOf(Looper.getMainLooper()).idle()
        // Once fired, the wake-up entry is gone and only today's bedtime alarm is left.
        assertEquals(setOf(65 + today), scheduled().keys)
        // Robolectric records services started with startService without running them. The service
        // is therefore built by hand from the recorded intent and given one start command.
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(AlarmBedTimeService::class.java.name, serviceIntent.component!!.className)
        val service = Robolectric.buildService(AlarmBedTimeService::class.java, serviceIntent).create().startCommand(0, 1).get()
        // Starting the service sets today's two alarms again.
        assertEquals(setOf(65 + today, 153 + today), scheduled().keys)
        val alert = shadowOf(app).nextStartedActivity
        assertEquals(AlertAlarmActivity::class.java.name, alert.component!!.className)
        assertEquals(153 + today, alert.getIntExtra("TYPE_ALARM", -1))
        // The newest player must start playing within the 5 s wait.
        awaitPlaying(players.last(), true)

        // Registers the service's binder so the alert screen's bindService connects to this
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AlarmBedTimeService::class.java), service.onBind(null))
        val screen = Robolectric.buildActivity(AlertAlarmActivity::class.java, alert).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The alert screen labels the alarm as a wake-up.
        assertEquals(app.getString(R.string.time_to_wake_up), screen.findViewById<TextView>(R.id.tv_label_alarm).text.toString())

        // Snooze: the sound stops and after the snooze minutes ("10" by default) it rings again.
        screen.findViewById<View>(R.id.iv_snooze_alarm).performClick()
        awaitPlaying(players.last(), false)
        assertTrue(screen.isFinishing)
        // Ten simulated minutes later a new alert screen is started, and the newest player plays
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(AlertAlarmActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        awaitPlaying(players.last(), true)

        // Stop: the sound stops and the service is stopped.
        val again = Robolectric.buildActivity(AlertAlarmActivity::class.java, alert).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        again.findViewById<View>(R.id.tv_stop_alarm).performClick()
        awaitPlaying(players.last(), false)
        // Stop must end the sound and stop the service.
        assertEquals(AlarmBedTimeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    /**
     * Polls the player every 10 ms of real time, for at most 5 s, until isPlaying equals playing.
     * It then asserts, so a timeout fails showing the player's actual state.
     */
    private fun awaitPlaying(player: MediaPlayer, playing: Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (player.isPlaying != playing && System.currentTimeMillis() < until) Thread.sleep(10)
        assertEquals(playing, player.isPlaying)
    }
}
