/*
 * Robolectric tests that drive the clock tabs through their views: the countdown timer, the
 * stopwatch with laps, the ringtone picker that saves the timer's tone, and the world clock list
 * with its search sheet and delete dialog. host() places each fragment in TabHostActivity's single
 * FrameLayout. idle() then moves the main looper's clock forward, so one-second ticks happen on
 * demand rather than in real time. ShadowMediaPlayer settings and FakeMediaProvider answer the
 * media and ringtone lookups, and Koin is stopped after every test.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.main.RingtoneSelectionActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.bottomsheet.WorldClockBottomSheet
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDatabase
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.util.LocalStorageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** One device ringtone, as the media provider lists it to RingtoneManager. */
class FakeMediaProvider : ContentProvider() {
    /**
     * Returning true marks the provider as loaded; it keeps no state.
     */
    override fun onCreate() = true
    /**
     * Builds a cursor over whatever projection the caller passes and adds one four-value row. The
     * query must name exactly four columns, because MatrixCursor.addRow rejects a row of another
     * length, and a null projection fails at the !!. The selection, arguments and sort order are
     * ignored, so every query gets the same single row.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(p!!).apply { addRow(arrayOf<Any>(7, "Beep", "content://media/internal/audio/media", "beep")) }
    /**
     * Nothing can be written: type and insert give null, and delete and update report zero rows
     * changed.
     */
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

/** A plain host for one tab fragment, as the home pager would hold it. */
class TabHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The app theme is set before super.onCreate, which is where AppCompat reads the theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The whole content is one FrameLayout with the id R.id.fr_ads, the container host() adds
        // fragments to.
        setContentView(FrameLayout(this).apply { id = R.id.fr_ads })
    }
}

@RunWith(RobolectricTestRunner::class)
class ClockTabsTest {
    @After
    fun tearDown() {
        // Clears the global Koin context so the next test starts without the definitions loaded in
        // this one.
        stopKoin()
    }

    private fun <F : Fragment> host(fragment: F): F {
        // setup() takes the activity through create, start and resume, so its container is
        // attached before the fragment is added.
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // this returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.fr_ads, fragment).commitNow()
        // Lets work posted by the fragment's start run before the test reads its views.
        idle()
        return fragment
    }

    /**
     * Advances the main looper's clock by ms milliseconds (50 by default) and runs every task that
     * falls due in that span. The tabs' timers move only as far as these calls push the clock.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun timerCountsDownPausesAndRingsAtZero() {
        val app = RuntimeEnvironment.getApplication()
        val tone = Uri.parse("content://media/internal/audio/media/7")
        // The timer reads these two stored values: sound enabled, and the tone saved as Ringtone
        // JSON, whose name the screen shows.
        LocalStorageUtils.writeData(app, LocalStorageUtils.KEY_RINGTONE_ON, true)
        LocalStorageUtils.writeData(app, LocalStorageUtils.KEY_TIMER_RINGTONE, Ringtone("Beep", tone).toJson())
        val played = ArrayList<DataSource>()
        // Every media source the app opens is recorded and reported as 1000 ms long with no
        // preparation delay, so playback needs no registered source.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(1000, 0) }

        val f = host(TimerFragment())
        val b = f.binding
        assertEquals("Beep", b.tvRingtoneValue.text.toString())
        // The assertions treat this position as three seconds: 1100 ms after start the countdown
        // reads 00:00:02.
        b.secondWheelView.setSelectedItemPosition(3)
        b.tvStart.performClick()
        idle(1100)
        assertEquals(View.VISIBLE, b.root1.visibility)
        assertEquals("00:00:02", b.textViewCountdown.text.toString())

        b.tvPause.performClick()
        // Five seconds pass while paused and the display must not move. The stop control stays
        // hidden because the countdown has not ended.
        idle(5000)
        assertEquals("00:00:02", b.textViewCountdown.text.toString())
        assertEquals(View.GONE, b.tvStop.visibility)

        b.tvResume.performClick()
        // The two remaining seconds run out within 2100 ms. The finished view and stop control
        // then show, and exactly one source was played: the saved tone.
        idle(2100)
        assertEquals(View.VISIBLE, b.root2.visibility)
        assertEquals(View.VISIBLE, b.tvStop.visibility)
        assertEquals(listOf(DataSource.toDataSource(f.requireContext(), tone)), played)
    }

    @Test
    fun stopwatchListsLapsNewestFirstAndResets() {
        val f = host(StopWatchFragment())
        val b = f.binding
        b.tvStart.performClick()
        idle(2000)
        assertEquals("00:00:02", b.textViewCountdown.text.toString())
        // Laps are taken at 2 s and, one second later, at 3 s.
        b.tvLap.performClick()
        idle(1000)
        b.tvLap.performClick()
        idle(100)
        // Row 0 holds the newest lap, Lap 2 at 00:00:03, and the fragment's own list keeps the
        // same newest-first order.
        val row0 = b.rcvStop.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lap 2", row0.findViewById<TextView>(R.id.tvNumber).text.toString())
        assertEquals("00:00:03", row0.findViewById<TextView>(R.id.tvTime).text.toString())
        assertEquals(listOf("00:00:03", "00:00:02"), f.list.map { it.time })

        b.tvPause.performClick()
        // Reset follows pause. Two more seconds must leave the display at zero, the list empty and
        // the start control shown.
        b.tvReset.performClick()
        idle(2000)
        assertEquals(0, b.rcvStop.adapter!!.itemCount)
        assertEquals("00:00:00", b.textViewCountdown.text.toString())
        assertEquals(View.VISIBLE, b.tvStart.visibility)
    }

    @Test
    fun ringtoneSelectionSavesTheTimerRingtone() {
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, "media")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = Robolectric.buildActivity(RingtoneSelectionActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.ringtone_recycle_view)
        // The test expects the provider's Beep row at adapter position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btn_set_ringtone).performClick()
        // Setting the tone turns the ringtone flag on, saves the picked tone as the timer's
        // Ringtone JSON and finishes the screen.
        assertEquals(true, LocalStorageUtils.readData(activity, LocalStorageUtils.KEY_RINGTONE_ON))
        val saved = Ringtone.fromJson(LocalStorageUtils.readData(activity, LocalStorageUtils.KEY_TIMER_RINGTONE) as String)
        assertEquals("Beep", saved.name)
        assertTrue(saved.uri.toString().startsWith("content://media/internal/audio/media"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Opens the search sheet, types query, taps the first result and returns how many results were
     * listed before the tap. single() throws unless exactly one WorldClockBottomSheet is attached,
     * so each sheet must be gone before the next call.
     */
    private fun addCity(f: WorldClockFragment, query: String): Int {
        f.binding.ivAdd.performClick()
        idle()
        val sheet = f.parentFragmentManager.fragments.filterIsInstance<WorldClockBottomSheet>().single()
        sheet.requireView().findViewById<EditText>(R.id.edt_search).setText(query)
        idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val shown = list.adapter!!.itemCount
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        return shown
    }

    /**
     * Formats the current wall-clock time in zone as HH:mm, in the default locale.
     */
    private fun zoneTime(zone: String) =
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone(zone) }.format(Date())

    @Test
    fun worldClockAddsSearchedCitiesTicksAndDeletes() {
        val f = host(WorldClockFragment())
        val rows = f.binding.recyclerView
        assertEquals(View.VISIBLE, f.binding.llEmpty.visibility)

        // Taken before the city is added. If a minute boundary passes before the row renders, the
        // row shows the later minute, so either value is accepted below.
        val before = zoneTime("Asia/Tokyo")
        // Each search is expected to list exactly one city.
        assertEquals(1, addCity(f, "tokyo"))
        assertEquals(1, addCity(f, "paris"))
        idle(100)
        assertEquals(View.GONE, f.binding.llEmpty.visibility)
        assertEquals(2, rows.adapter!!.itemCount)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Asia/Tokyo", first.findViewById<TextView>(R.id.tv_city).text.toString())
        val shownTime = first.findViewById<TextView>(R.id.tv_time).text.toString()
        assertTrue(shownTime == before || shownTime == zoneTime("Asia/Tokyo"))

        // A TIME_TICK broadcast must change the first row's time to Mapper.plusTime of what it
        // showed.
        f.requireContext().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        idle(100)
        assertEquals(Mapper.plusTime(shownTime),
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_time).text.toString())

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_trash).performClick()
        // The trash icon opens a confirm dialog, and its delete control removes the row from both
        // the list and the database.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        idle(100)
        assertEquals(1, rows.adapter!!.itemCount)
        // Reads the stored rows directly: only Paris is left.
        val left = AlarmBedTimeDatabase.getInstance(f.requireContext()).alarmBedTimeDao().getAlWorldClock()
        assertEquals(1, left.size)
        assertEquals("Europe/Paris", left[0].city)
        assertEquals("Europe/Paris",
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_city).text.toString())
    }
}
