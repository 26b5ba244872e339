package com.norsadex.reminder.alarm.clock.simplealarm

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.MainActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * At a phone's size (360×640dp), each view that a job's screen gives a click listener is shown, at least 16dp each
 * way, and lies inside the window or inside something that scrolls. Each screen checked is also drawn to
 * target/screens/touch/NAME.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class TouchTargetsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val faults = mutableListOf<String>()

    @Before
    fun setUp() = AlarmApplicationInit.startOnce(app)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun scrolls(view: View) =
        view is ScrollView || view is NestedScrollView || view is HorizontalScrollView || view is RecyclerView ||
            view is AbsListView || view is ViewPager

    /** Where a view is not touchable: hidden, under 16dp, or cut off by a parent that does not scroll. */
    private fun fault(view: View): String? {
        if (!view.isShown) return "hidden"
        val min = 16 * view.resources.displayMetrics.density
        if (view.width < min || view.height < min) return "${view.width}x${view.height}px"
        var child = view
        var parent = view.parent as? ViewGroup
        while (parent != null) {
            if (!scrolls(parent)) {
                val left = child.left + child.translationX
                val top = child.top + child.translationY
                if (left < 0 || top < 0 || left + child.width > parent.width || top + child.height > parent.height) {
                    return "outside ${name(parent)}"
                }
            }
            child = parent
            parent = parent.parent as? ViewGroup
        }
        return null
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /**
     * Records each click-listened view under root that can't be touched, skipping the ids the screen's code hides in
     * this state, pages a pager does not show and rows a list has scrolled away; draws root to a PNG.
     */
    private fun check(screen: String, root: View, hiddenByCode: Set<Int> = emptySet()) {
        idle()
        fun walk(view: View) {
            if (view.id in hiddenByCode) return
            if (view.hasOnClickListeners()) fault(view)?.let { faults += "$screen: ${name(view)} $it" }
            if (view !is ViewGroup) return
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (view is ViewPager && child.left != view.scrollX) continue
                if (view is RecyclerView && (child.bottom <= 0 || child.top >= view.height)) continue
                walk(child)
            }
        }
        walk(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens/touch/$screen.png").apply { parentFile!!.mkdirs() }.outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun check(screen: String, activity: Activity, hiddenByCode: Set<Int> = emptySet()) =
        check(screen, activity.window.decorView, hiddenByCode)

    /** The dialog the last action opened. */
    private fun checkDialog(screen: String, hiddenByCode: Set<Int> = emptySet()) =
        check(screen, ShadowDialog.getLatestDialog().window!!.decorView, hiddenByCode)

    private fun assertTouchable() = assertEquals("", faults.joinToString("\n"))

    @Test
    fun homeTabsDrawerAndTwoAlarms() {
        val alarms: IAlarmsManager = GlobalContext.get().get()
        for (hour in listOf(7, 8)) alarms.createNewAlarm().edit { copy(isEnabled = true, hour = hour, minutes = 0) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv_alarm)
        repeat(100) { if (list.adapter!!.itemCount < 3) { Thread.sleep(20); idle() } } // two alarms and the ad slot
        check("home-alarm", home)
        assertEquals(2, (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.root1)?.isShown == true })
        assertEquals(false, home.findViewById<View>(R.id.iv_no_item).isShown)
        for ((tab, title) in listOf(R.id.llWatch to R.string.stopwatch, R.id.llTimer to R.string.timer,
                R.id.llWorldClock to R.string.world_clock, R.id.llBell to R.string.alarm)) {
            home.findViewById<View>(tab).performClick()
            idle()
            assertEquals(home.getString(title), home.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
            check("home-" + home.resources.getResourceEntryName(tab), home)
        }
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        check("home-drawer", home)
        assertTouchable()
    }

    // AREA first-run: splash, language, guide, permission, set time, sound, mission, loading

    // AREA settings: settings and its sub-screens

    // AREA editor: new/edit alarm, preview, mission screens and their dialogs

    // AREA clock-tabs: timer, stopwatch, world clock, ringtone selection and their dialogs

    @Test
    fun bedtimeAndSleepScreens() {
        check("bedtime-change", Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.ChangeBedTimeActivity::class.java).setup().get())
        check("bedtime-ringtones", Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.SetRingtonesActivity::class.java).setup().get())
        // The wake-up alert of a schedule with snooze on, so Snooze shows too.
        val dao = com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDatabase.getInstance(app).alarmBedTimeDao()
        val today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)
        dao.insertAlarmBedTime(com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime(
            requestCodeBedTime = 65, requestCodeWakeUp = 153, hourBedTime = 22, minuteBedTime = 0, hourWakeTime = 7,
            minuteWakeTime = 0, days = "$today", isSleepSchedule = true, isWakeUp = true, isVibrate = false, snooze = true, soundValue = 5))
        try {
            val alertClass = com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.AlertAlarmActivity::class.java
            val alert = Robolectric.buildActivity(alertClass, android.content.Intent(app, alertClass).putExtra("TYPE_ALARM", 153 + today)).setup().get()
            repeat(100) { if (!alert.findViewById<View>(R.id.iv_snooze_alarm).isShown) { Thread.sleep(20); idle() } }
            check("bedtime-alert", alert)
        } finally {
            dao.deleteAlarmBedTime(223)
        }
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app) // as the app does: the mix covers
            .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(com.facebook.imagepipeline.core.ImageTranscoderType.JAVA_TRANSCODER).experiment().setNativeCodeDisabled(true).build(), null, false)
        // Offline (the host's state): the sleep screen, its chips and mix pages; the timer card opens the timer dialog.
        val offline = Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.SleepActivity::class.java).setup().get()
        check("sleep-offline", offline)
        offline.findViewById<View>(R.id.cardView2).performClick()
        checkDialog("sleep-timer-dialog")
        check("sleep-sound", Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.SleepSoundActivity::class.java).setup().get())
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.SleepSoundFragment()).commitNow()
        check("sleep-tab", host)
        // Online (a Wi-Fi network named as the app reads it): chips and mix pages, then the second category's page.
        val wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED)
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi)
        val sleep = Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.SleepActivity::class.java).setup().get()
        check("sleep", sleep)
        val chips = sleep.findViewById<RecyclerView>(R.id.rcv_mix_sound_type)
        chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_mix_sound_type).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        check("sleep-category", sleep)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0) }
        check("sleep-run", Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.RunSleepSoundActivity::class.java).setup().get())
        assertTouchable()
    }

    // AREA home-dialogs: quick alarm, select, delete, exit, rate, feedback
}
