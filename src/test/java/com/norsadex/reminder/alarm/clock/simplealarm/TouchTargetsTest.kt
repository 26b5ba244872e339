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

    @Test
    fun clockTabsTimerStopwatchWorldClockAndRingtones() {
        fun <F : androidx.fragment.app.Fragment> host(fragment: F): F {
            val activity = Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TabHostActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(R.id.fr_ads, fragment).commitNow()
            idle()
            return fragment
        }
        fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
        val storage = com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
        storage.writeData(app, storage.KEY_RINGTONE_ON, true)
        storage.writeData(app, storage.KEY_TIMER_RINGTONE, com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone(
            "Beep", android.net.Uri.parse("content://media/internal/audio/media/7")).toJson())
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }

        val timer = host(com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TimerFragment())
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
        val tab = home.supportFragmentManager.fragments.filterIsInstance<com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.TimerFragment>().single()
        tab.binding.secondWheelView.setSelectedItemPosition(1)
        tab.binding.tvStart.performClick()
        idleFor(1100)
        check("home-timer-ringing", tab.requireView(), setOf(R.id.root1))

        val watch = host(com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.StopWatchFragment())
        check("stopwatch", watch.requireActivity(), setOf(R.id.tvLap, R.id.tvPause, R.id.tvReset, R.id.tvResume)) // idle: Start only
        watch.binding.tvStart.performClick()
        repeat(3) { idleFor(1000); watch.binding.tvLap.performClick() }
        idle()
        check("stopwatch-laps", watch.requireActivity(), setOf(R.id.tvStart, R.id.tvReset, R.id.tvResume)) // running: Lap and Pause
        watch.binding.tvPause.performClick()
        check("stopwatch-paused", watch.requireActivity(), setOf(R.id.tvStart, R.id.tvLap, R.id.tvPause)) // paused: Reset and Resume

        val clock = host(com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.WorldClockFragment())
        check("world-clock-empty", clock.requireActivity())
        for (city in listOf("tokyo", "paris")) {
            clock.binding.ivAdd.performClick()
            idle()
            checkDialog("world-clock-sheet")
            val sheet = clock.parentFragmentManager.fragments.filterIsInstance<com.norsadex.reminder.alarm.clock.simplealarm.main.bottomsheet.WorldClockBottomSheet>().single()
            sheet.requireView().findViewById<android.widget.EditText>(R.id.edt_search).setText(city)
            idle()
            sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleFor(100)
        }
        val rows = clock.binding.recyclerView
        assertEquals(2, rows.adapter!!.itemCount)
        check("world-clock-two", clock.requireActivity())
        (rows.findViewHolderForAdapterPosition(0)!!.itemView as com.daimajia.swipe.SwipeLayout).open()
        check("world-clock-swiped", clock.requireActivity(), setOf(R.id.content_layout)) // open row: its trash; the swipe slides the row's face partly aside
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_trash).performClick()
        checkDialog("world-clock-delete")

        Robolectric.setupContentProvider(com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.FakeMediaProvider::class.java, "media")
        val ringtones = Robolectric.buildActivity(com.norsadex.reminder.alarm.clock.simplealarm.main.RingtoneSelectionActivity::class.java).setup().get()
        check("ringtone-selection", ringtones)
        assertTouchable()
    }

    // AREA bedtime-sleep: bedtime, its ringtones and alert, sleep sounds screens and their dialogs

    // AREA home-dialogs: quick alarm, select, delete, exit, rate, feedback
}
