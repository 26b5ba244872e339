package com.norsadex.reminder.alarm.clock.simplealarm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.daimajia.swipe.SwipeLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.norsadex.reminder.alarm.clock.simplealarm.alert.AlarmAlertFullScreen
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.AlarmShakeScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.CreateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.EditActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.GuideScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.LanguageActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.LanguageStartActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.LoadingActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.Main2Activity
import com.norsadex.reminder.alarm.clock.simplealarm.main.MainActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.MathScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.MissionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.PermissionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.RingtoneSelectionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.RunSleepSoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SetTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SettingActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SleepActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SleepSoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SplashScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.ViewFullScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.bottomsheet.WorldClockBottomSheet
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.FakeMediaProvider
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.SleepSoundFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.StopWatchFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TabHostActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TimerFragment
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.WorldClockFragment
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.PermissionUpdateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.AlertAlarmActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.ChangeBedTimeActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.SetRingtonesActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDatabase
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import java.io.File
import java.time.Duration
import java.util.Calendar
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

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

    /** Lets home's pager end its smooth scroll to the touched tab (the scroll moves as frames are drawn). */
    private fun settle(home: Activity) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        home.findViewById<ViewPager>(R.id.viewPager).computeScroll()
    }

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
     * this state, pages a pager does not show, rows a list has scrolled away and a closed drawer; draws root to a PNG.
     */
    private fun check(screen: String, root: View, hiddenByCode: Set<Int> = emptySet()) {
        idle()
        fun walk(view: View) {
            if (view.id in hiddenByCode) return
            if (view.hasOnClickListeners()) fault(view)?.let { faults += "$screen: ${name(view)} $it" }
            if (view !is ViewGroup) return
            if (view is ViewPager && (0 until view.childCount).none { view.getChildAt(it).left == view.scrollX }) {
                faults += "$screen: ${name(view)} between pages"
            }
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (view is ViewPager && child.left != view.scrollX) continue
                if (view is RecyclerView && (child.bottom <= 0 || child.top >= view.height)) continue
                if (view is DrawerLayout && (child.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !view.isDrawerOpen(child)) continue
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
            settle(home)
            assertEquals(home.getString(title), home.findViewById<TextView>(R.id.tvTitle).text.toString())
            // before a start, the stopwatch and timer show only Start: their other buttons wait for it
            check("home-" + home.resources.getResourceEntryName(tab), home,
                setOf(R.id.tvLap, R.id.tvPause, R.id.tvReset, R.id.tvResume, R.id.tvCancel, R.id.tvStop))
        }
        home.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        check("home-drawer", home)
        assertTouchable()
    }

    @Test
    fun firstRunScreens() {
        fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()
        check("first-splash", open(SplashScreenActivity::class.java))
        check("first-language-start", open(LanguageStartActivity::class.java))
        check("first-language", open(LanguageActivity::class.java))
        val guide = open(GuideScreenActivity::class.java)
        for (page in 1..3) {
            check("first-guide-$page", guide)
            if (page < 3) guide.findViewById<View>(R.id.iv_next).performClick()
        }
        val update = open(PermissionUpdateActivity::class.java)
        check("first-permission-update", update)
        update.findViewById<View>(R.id.swOverlay).performClick() // no overlay permission: the settings dialog
        checkDialog("first-permission-update-overlay", setOf(android.R.id.button2, android.R.id.button3)) // unused buttons
        check("first-permission", open(PermissionActivity::class.java))
        for (h24 in listOf(false, true)) {
            ShadowSettings.set24HourTimeFormat(h24)
            // each clock setting shows its own wheel group (root2 or relativeLayout) above Next
            check("first-set-time-" + (if (h24) "24h" else "12h"), open(SetTimeActivity::class.java))
        }
        val sound = open(SoundActivity::class.java)
        check("first-sound", sound, setOf(R.id.tvNext)) // Next shows once a tone is chosen
        sound.findViewById<View>(R.id.btnRoot1).performClick() // shows its play button and Next
        check("first-sound-chosen", sound)
        val mission = open(MissionActivity::class.java)
        check("first-mission", mission, setOf(R.id.tvNext)) // Next shows once a mission is chosen
        mission.findViewById<View>(R.id.btnRoot1).performClick() // shows Next
        check("first-mission-chosen", mission)
        check("first-loading", open(LoadingActivity::class.java))
        assertTouchable()
    }

    @Test
    fun settingsAndItsSubScreens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        check("settings", settings)
        for (row in listOf(R.id.ln_snooze_duration, R.id.ln_auto_silence, R.id.ln_fade_in_duration, R.id.ln_pre_alarm, R.id.ln_skip_alarm)) {
            settings.findViewById<View>(row).performClick()
            val intent = shadowOf(settings).nextStartedActivityForResult.intent
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            check("settings-" + intent.component!!.shortClassName.substringAfterLast('.'), screen)
        }
        assertTouchable()
    }

    @Test
    fun editorPreviewMissionsAndAlert() {
        val alarms: IAlarmsManager = GlobalContext.get().get()
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        fun <T : Activity> open(type: Class<T>, extra: String = "", value: Any = "create") = Robolectric.buildActivity(type,
            Intent(app, type).apply { if (value is Int) putExtra(extra, value) else putExtra(extra, "$value") }).setup().get()
        val preview = ViewFullScreenActivity
        for (clock in listOf("24", "12")) { // each shows its wheel group; the other is INVISIBLE and has no listener
            Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, clock)
            val create = open(CreateActivity::class.java)
            check("create-$clock", create)
            EditActivity.alarmValue = alarms.createNewAlarm().data
            val edit = open(EditActivity::class.java)
            check("edit-$clock", edit)
            if (clock == "12") continue
            create.findViewById<View>(R.id.btnRepeat).performClick()
            checkDialog("create-repeat", setOf(android.R.id.button2, android.R.id.button3)) // AlertDialog hides the unset buttons
            create.findViewById<View>(R.id.btnMission).performClick()
            checkDialog("create-mission")
            edit.findViewById<View>(R.id.tvDelete).performClick()
            checkDialog("edit-delete")
            create.findViewById<View>(R.id.imgView).performClick() // sets the preview's alarm
            for (style in listOf("Default", "Math", "Shake")) {
                preview.alarmValue = preview.alarmValue.copy(styleOff = style)
                val screen = open(ViewFullScreenActivity::class.java)
                if (style == "Default") check("preview", screen)
                else screen.findViewById<View>(R.id.tv_dismis).performClick().also { checkDialog("preview-$style") }
            }
        }
        check("math-screen", open(MathScreenActivity::class.java, "checkScreen"))
        check("shake-screen", open(AlarmShakeScreenActivity::class.java, "checkShake"))
        for (style in listOf("Default", "Math", "Shake")) { // the ringing screen and its challenge dialogs
            val alarm = alarms.createNewAlarm().apply { edit { copy(styleOff = style) } }
            val alert = open(AlarmAlertFullScreen::class.java, "intent.extra.alarm", alarm.id)
            if (style == "Default") check("alert", alert)
            else alert.findViewById<View>(R.id.iv_snooze).performClick().also { checkDialog("alert-$style") }
        }
        assertTouchable()
    }

    @Test
    fun clockTabsTimerStopwatchWorldClockAndRingtones() {
        fun <F : Fragment> host(fragment: F): F {
            val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(R.id.fr_ads, fragment).commitNow()
            idle()
            return fragment
        }
        fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        LocalStorageUtils.writeData(app, LocalStorageUtils.KEY_RINGTONE_ON, true)
        LocalStorageUtils.writeData(app, LocalStorageUtils.KEY_TIMER_RINGTONE, Ringtone(
            "Beep", Uri.parse("content://media/internal/audio/media/7")).toJson())
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

        val timer = host(TimerFragment())
        check("timer", timer.requireActivity(), setOf(R.id.root1, R.id.tvStop)) // countdown group until Start; Stop until it rings
        timer.binding.secondWheelView.setSelectedItemPosition(2)
        timer.binding.tvStart.performClick()
        idleFor(1100)
        check("timer-running", timer.requireActivity(), setOf(R.id.root2, R.id.tvResume, R.id.tvStop)) // wheels while counting; Resume until Pause
        idleFor(1100)
        check("timer-ringing", timer.requireActivity(), setOf(R.id.root1)) // at zero Cancel runs and hides the countdown group
        assertEquals(true, timer.binding.tvStop.isShown)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get() // the timer as home's tab, in its pager's height
        home.findViewById<View>(R.id.llTimer).performClick()
        idle()
        val tab = home.supportFragmentManager.fragments.filterIsInstance<TimerFragment>().single()
        tab.binding.secondWheelView.setSelectedItemPosition(1)
        tab.binding.tvStart.performClick()
        idleFor(1100)
        check("home-timer-ringing", tab.requireView(), setOf(R.id.root1))

        val watch = host(StopWatchFragment())
        check("stopwatch", watch.requireActivity(), setOf(R.id.tvLap, R.id.tvPause, R.id.tvReset, R.id.tvResume)) // idle: Start only
        watch.binding.tvStart.performClick()
        repeat(3) { idleFor(1000); watch.binding.tvLap.performClick() }
        idle()
        check("stopwatch-laps", watch.requireActivity(), setOf(R.id.tvStart, R.id.tvReset, R.id.tvResume)) // running: Lap and Pause
        watch.binding.tvPause.performClick()
        check("stopwatch-paused", watch.requireActivity(), setOf(R.id.tvStart, R.id.tvLap, R.id.tvPause)) // paused: Reset and Resume

        val clock = host(WorldClockFragment())
        check("world-clock-empty", clock.requireActivity())
        for (city in listOf("tokyo", "paris")) {
            clock.binding.ivAdd.performClick()
            idle()
            checkDialog("world-clock-sheet")
            val sheet = clock.parentFragmentManager.fragments.filterIsInstance<WorldClockBottomSheet>().single()
            sheet.requireView().findViewById<EditText>(R.id.edt_search).setText(city)
            idle()
            sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleFor(100)
        }
        val rows = clock.binding.recyclerView
        assertEquals(2, rows.adapter!!.itemCount)
        check("world-clock-two", clock.requireActivity())
        (rows.findViewHolderForAdapterPosition(0)!!.itemView as SwipeLayout).open()
        check("world-clock-swiped", clock.requireActivity(), setOf(R.id.content_layout)) // open row: its trash; the swipe slides the row's face partly aside
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_trash).performClick()
        checkDialog("world-clock-delete")

        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        val ringtones = Robolectric.buildActivity(RingtoneSelectionActivity::class.java).setup().get()
        check("ringtone-selection", ringtones)
        assertTouchable()
    }

    @Test
    fun bedtimeAndSleepScreens() {
        check("bedtime-change", Robolectric.buildActivity(ChangeBedTimeActivity::class.java).setup().get())
        check("bedtime-ringtones", Robolectric.buildActivity(SetRingtonesActivity::class.java).setup().get())
        // The wake-up alert of a schedule with snooze on, so Snooze shows too.
        val dao = AlarmBedTimeDatabase.getInstance(app).alarmBedTimeDao()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        dao.insertAlarmBedTime(AlarmBedTime(
            requestCodeBedTime = 65, requestCodeWakeUp = 153, hourBedTime = 22, minuteBedTime = 0, hourWakeTime = 7,
            minuteWakeTime = 0, days = "$today", isSleepSchedule = true, isWakeUp = true, isVibrate = false, snooze = true, soundValue = 5))
        try {
            val alertClass = AlertAlarmActivity::class.java
            val alert = Robolectric.buildActivity(alertClass, Intent(app, alertClass).putExtra("TYPE_ALARM", 153 + today)).setup().get()
            repeat(100) { if (!alert.findViewById<View>(R.id.iv_snooze_alarm).isShown) { Thread.sleep(20); idle() } }
            check("bedtime-alert", alert)
        } finally {
            dao.deleteAlarmBedTime(223)
        }
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app) // as the app does: the mix covers
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).experiment().setNativeCodeDisabled(true).build(), null, false)
        // Offline (the host's state): the sleep screen, its chips and mix pages; the timer card opens the timer dialog.
        val offline = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        check("sleep-offline", offline)
        offline.findViewById<View>(R.id.cardView2).performClick()
        checkDialog("sleep-timer-dialog")
        check("sleep-sound", Robolectric.buildActivity(SleepSoundActivity::class.java).setup().get())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SleepSoundFragment()).commitNow()
        check("sleep-tab", host)
        // Online (a Wi-Fi network named as the app reads it): chips and mix pages, then the second category's page.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        check("sleep", sleep)
        val chips = sleep.findViewById<RecyclerView>(R.id.rcv_mix_sound_type)
        chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_mix_sound_type).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        check("sleep-category", sleep)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        check("sleep-run", Robolectric.buildActivity(RunSleepSoundActivity::class.java).setup().get())
        assertTouchable()
    }

    @Test
    fun homeDialogsAndSleepTabHome() {
        GlobalContext.get().get<IAlarmsManager>().createNewAlarm().edit { copy(isEnabled = true, hour = 7, minutes = 0) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv_alarm)
        repeat(100) { if (list.adapter!!.itemCount < 2) { Thread.sleep(20); idle() } }
        idle()
        home.findViewById<View>(R.id.iv_delete).performClick()
        checkDialog("dialog-delete-alarm")
        ShadowDialog.getLatestDialog().dismiss()
        home.findViewById<View>(R.id.imgCreate).performClick()
        checkDialog("dialog-select")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgQick).performClick()
        checkDialog("bottom-quick")
        ShadowDialog.getLatestDialog().dismiss()
        for ((row, screen) in listOf(R.id.rlRate to "dialog-rate", R.id.rlFeeback to "dialog-feed-back")) {
            home.findViewById<View>(row).performClick()
            checkDialog(screen)
            ShadowDialog.getLatestDialog().dismiss()
        }
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("counts", 2).commit()
        home.onBackPressed()
        checkDialog("dialog-exit")

        val home2 = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        home2.findViewById<View>(R.id.llSleep).performClick()
        settle(home2)
        assertEquals(home2.getString(R.string.sleep_sound), home2.findViewById<TextView>(R.id.tvTitle).text.toString())
        check("home2-sleep", home2)
        assertTouchable()
    }
}
