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

    @Test
    fun editorPreviewMissionsAndAlert() {
        val alarms: IAlarmsManager = GlobalContext.get().get()
        val tone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, tone),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        fun <T : Activity> open(type: Class<T>, extra: String = "", value: Any = "create") = Robolectric.buildActivity(type,
            android.content.Intent(app, type).apply { if (value is Int) putExtra(extra, value) else putExtra(extra, "$value") }).setup().get()
        val preview = com.norsadex.reminder.alarm.clock.simplealarm.main.ViewFullScreenActivity
        for (clock in listOf("24", "12")) { // each shows its wheel group; the other is INVISIBLE and has no listener
            android.provider.Settings.System.putString(app.contentResolver, android.provider.Settings.System.TIME_12_24, clock)
            val create = open(com.norsadex.reminder.alarm.clock.simplealarm.main.CreateActivity::class.java)
            check("create-$clock", create)
            com.norsadex.reminder.alarm.clock.simplealarm.main.EditActivity.alarmValue = alarms.createNewAlarm().data
            val edit = open(com.norsadex.reminder.alarm.clock.simplealarm.main.EditActivity::class.java)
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
                val screen = open(com.norsadex.reminder.alarm.clock.simplealarm.main.ViewFullScreenActivity::class.java)
                if (style == "Default") check("preview", screen)
                else screen.findViewById<View>(R.id.tv_dismis).performClick().also { checkDialog("preview-$style") }
            }
        }
        check("math-screen", open(com.norsadex.reminder.alarm.clock.simplealarm.main.MathScreenActivity::class.java, "checkScreen"))
        check("shake-screen", open(com.norsadex.reminder.alarm.clock.simplealarm.main.AlarmShakeScreenActivity::class.java, "checkShake"))
        for (style in listOf("Default", "Math", "Shake")) { // the ringing screen and its challenge dialogs
            val alarm = alarms.createNewAlarm().apply { edit { copy(styleOff = style) } }
            val alert = open(com.norsadex.reminder.alarm.clock.simplealarm.alert.AlarmAlertFullScreen::class.java, "intent.extra.alarm", alarm.id)
            if (style == "Default") check("alert", alert)
            else alert.findViewById<View>(R.id.iv_snooze).performClick().also { checkDialog("alert-$style") }
        }
        assertTouchable()
    }

    // AREA clock-tabs: timer, stopwatch, world clock, ringtone selection and their dialogs

    // AREA bedtime-sleep: bedtime, its ringtones and alert, sleep sounds screens and their dialogs

    // AREA home-dialogs: quick alarm, select, delete, exit, rate, feedback
}
