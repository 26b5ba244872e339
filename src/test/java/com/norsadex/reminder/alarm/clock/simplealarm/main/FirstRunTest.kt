/*
 * Robolectric tests that drive the first-run screens through their views and then check what the
 * alarm store holds. Each step clicks a view, and `next` takes the intent the current screen
 * started last, checks its target class and builds that activity from the same intent, so the
 * screens are walked as a chain. Koin is started for every test in `setUp` and stopped in
 * `tearDown`, and `stored` reads the alarms through that global context. The last test skips the
 * screens: it sets the static fields of `SetTimeActivity` and builds `LoadingActivity` on its own.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.kevin.wheel.WheelView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.database.Database
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.PermissionUpdateActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings

/** The first-alarm wizard: permission → time → sound → mission → loading creates the alarm and opens home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstRunTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Takes the first emission of the store's alarm stream, so each read shows the alarms as they
     * stand at that moment.
     */
    private val stored get() = GlobalContext.get().get<Store>().alarms().blockingFirst()

    @Before
    fun setUp() = AlarmApplicationInit.startOnce(app)

    @After
    fun tearDown() {
        // Clears the global Koin context, so the next test's `GlobalContext` lookups do not reach
        // this test's instances.
        stopKoin()
    }

    /** Starts the activity the given one opened last, and checks its class. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Takes the most recent started intent off the shadow's queue; a step that started nothing
        // fails here.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Building from the captured intent passes its extras on, and `setup()` runs the activity
        // through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun guideNextThroughItsThreePagesOpensThePermissionStep() {
        val guide = Robolectric.buildActivity(GuideScreenActivity::class.java).setup().get()
        repeat(3) {
            guide.click(R.id.iv_next)
            // Runs the work the click posted to the main looper before the next page is clicked.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Passes only if the third click started the permission screen.
        next(guide, PermissionUpdateActivity::class.java)
    }

    @Test
    fun wizardCreatesOneEnabledAlarmWithTheChosenTimeToneAndMission() {
        // A 12-hour clock gives the time screen its AM/PM wheel, which is set at the third wheel
        // below.
        ShadowSettings.set24HourTimeFormat(false)
        val music = Database.getInstance(app).musicDao()
        music.all.forEach { music.delete(it) } // a first run: the Music table is empty (the DB instance outlives tests)
        val permission = Robolectric.buildActivity(PermissionUpdateActivity::class.java).setup().get()
        permission.click(R.id.txtContinue)

        val setTime = next(permission, SetTimeActivity::class.java)
        // The permission step fills the emptied Music table with four rows before the time screen
        // opens.
        assertEquals(4, music.all.size)
        setTime.findViewById<WheelView>(R.id.hour_wheel_view2).setSelectedItemPosition(6) // "07"
        // Position 45 is minute 45, checked against `alarm.minutes` below.
        setTime.findViewById<WheelView>(R.id.minute_wheel_view2).setSelectedItemPosition(45)
        // With "07" on the hour wheel, PM gives hour 19 in the stored alarm.
        setTime.findViewById<WheelView>(R.id.second_wheel_view2).setSelectedItemPosition(1) // PM
        setTime.click(R.id.tvNext)

        val sound = next(setTime, SoundActivity::class.java)
        sound.click(R.id.btnRoot2)
        // Every data source now reports a 1500 ms duration with no preparation delay, so the
        // preview player can prepare; it must be set before the preview click.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1500, 0) }
        sound.click(R.id.imageView4) // preview of ringtone_2 from the assets
        assertEquals(true, sound.mediaPlayer!!.isLooping)
        sound.click(R.id.tvNext)

        val mission = next(sound, MissionActivity::class.java)
        mission.click(R.id.btnRoot2) // Shake
        mission.click(R.id.tvNext)

        val loading = next(mission, LoadingActivity::class.java)
        // Advances the main looper's clock by four seconds, so delayed tasks the loading screen
        // posted within that time run before the home screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        next(loading, MainActivity::class.java)

        // `single()` fails on zero or on more than one alarm, so the wizard has to save exactly
        // one.
        val alarm = stored.single()
        assertEquals(true, alarm.isEnabled)
        assertEquals(19, alarm.hour)
        assertEquals(45, alarm.minutes)
        assertEquals(Alarmtone.Sound("ringtone/ringtone_2.mp3"), alarm.alarmtone)
        assertEquals("Shake", alarm.styleOff)
    }

    @Test
    fun twelveAmIsMidnight() {
        ShadowSettings.set24HourTimeFormat(false)
        // `LoadingActivity` reads these static fields; 12 AM on a 12-hour clock must become hour
        // 0, so 12:05 AM is stored as (0, 5).
        SetTimeActivity.hour = 12
        SetTimeActivity.minute = 5
        SetTimeActivity.isAmOrPm = "AM"
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        assertEquals(listOf(0 to 5), stored.map { it.hour to it.minutes })
    }
}
