/*
 * Robolectric tests for the sleep-sound feature: choosing a mix on SleepActivity's list, setting
 * the sleep timer, playing and stopping on RunSleepSoundActivity, and the summary on
 * SleepSoundFragment. Sounds are matched by URL, DataSource.BASE_URL plus sounds/<name>.ogg. Here
 * DataSource is the app's own class, and the shadow's class is imported as MediaSource. The tests
 * share the SLEEP_SOUND preferences (PATH, PATH2, TIME and the mix ids), the static player fields
 * on MixListScreenFragment and the JSON map in JsonRemoteUtils, so tearDown resets them and Koin
 * after each test.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.kevin.wheel.WheelView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.LostConnectionDialog
import com.norsadex.reminder.alarm.clock.simplealarm.main.RunSleepSoundActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.SleepActivity
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.SleepSoundFragment
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource as MediaSource
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SleepSoundTest {
    /**
     * Read on each access instead of stored, so the helpers use the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the sleep screens read and write; the tests seed and check it directly.
     */
    private val prefs get() = app.getSharedPreferences("SLEEP_SOUND", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        stopKoin()
        // The JSON map one test fills is handed null, and the fragment's playing flag and player
        // are cleared. These are statics that would otherwise carry into the next test.
        JsonRemoteUtils.jsonToMap(null)
        MixListScreenFragment.isPlaying = false
        MixListScreenFragment.mediaPlayer = null
    }

    /** The media the app asks for, as ShadowMediaPlayer knows it (10 min long, so the loop does not wrap during a test). */
    private fun sound(name: String): MediaSource {
        // No preparation delay, so the player is ready at once. The source is returned so tests
        // can compare it with what the player was given.
        val source = MediaSource.toDataSource(DataSource.BASE_URL + "sounds/$name.ogg")
        ShadowMediaPlayer.addMediaInfo(source, MediaInfo(600_000, 0))
        return source
    }

    /** The media at [name] that ShadowMediaPlayer takes [delayMs] to prepare. */
    private fun slowSound(name: String, delayMs: Int) =
        ShadowMediaPlayer.addMediaInfo(MediaSource.toDataSource(DataSource.BASE_URL + "sounds/$name.ogg"), MediaInfo(600_000, delayMs))

    /** The media at [name], which cannot be fetched. */
    private fun missingSound(name: String) =
        ShadowMediaPlayer.addException(MediaSource.toDataSource(DataSource.BASE_URL + "sounds/$name.ogg"), IOException("offline"))

    /** A connected Wi-Fi network named the way the app's network check reads it. */
    private fun online() {
        // A connected Wi-Fi NetworkInfo, marked available.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // Sets the private field that NetworkInfo.getTypeName() returns.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        // Installs it as the Wi-Fi entry of the shadow ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)
    }

    /** Taps the mix at [position] on the "All" page of the sleep screen. */
    private fun tapMix(activity: SleepActivity, position: Int) {
        // The first MixListScreenFragment attached is taken as the All page.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MixListScreenFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_list_mix)
        list.scrollToPosition(position)
        // A manual measure and layout at 1000 by 1000 px makes the list bind rows around the
        // scrolled-to position. Without a layout pass, findViewHolderForAdapterPosition returns
        // null.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cover_container).performClick()
        // Runs the work the tap posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pickedMixAndTimerAreSavedAndShownOnTheSleepTab() {
        online()
        // Only rain_thunders is registered: it is the mix's first sound and the one the player is
        // expected to open.
        val storm = sound("rain_thunders")
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        tapMix(sleep, 2) // "Storm": rain_thunders + wind

        // The mix's two sound names land in PATH and PATH2, and its first sound plays in the
        // shared static player.
        assertEquals("rain_thunders", prefs.getString("PATH", null))
        assertEquals("wind", prefs.getString("PATH2", null))
        assertEquals(storm, shadowOf(MixListScreenFragment.mediaPlayer).dataSource)
        assertTrue(MixListScreenFragment.mediaPlayer.isPlaying)

        sleep.findViewById<android.view.View>(R.id.cardView2).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Hour position 1 and minute position 30 are saved as TIME 90, that is 1 × 60 + 30
        // minutes.
        dialog.findViewById<WheelView>(R.id.hour_wheel_view).setSelectedItemPosition(1)
        dialog.findViewById<WheelView>(R.id.minute_wheel_view).setSelectedItemPosition(30)
        dialog.findViewById<android.view.View>(R.id.tvSave).performClick()
        assertEquals(90, prefs.getInt("TIME", 0))

        // A plain activity hosts the tab. The tab is expected to read the mix name and TIME back
        // from the preferences: Storm and 90 minutes, shown as 1 h 30 min.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = SleepSoundFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertEquals("Storm : 1 h 30 min", tab.requireView().findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun runScreenLoopsTheChosenSoundAndStopsWhenTheTimerEnds() {
        // PATH picks the sound the run screen loops, and TIME 2 sets a two-minute timer.
        prefs.edit().putString("PATH", "wind").putInt("TIME", 2).commit()
        val wind = sound("wind")
        val run = Robolectric.buildActivity(RunSleepSoundActivity::class.java).setup().get()
        // The player is a private field, read by reflection.
        val player = RunSleepSoundActivity::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(run) as MediaPlayer
        assertEquals(wind, shadowOf(player).dataSource)
        assertTrue(player.isLooping)

        // At 119 s the 120 s timer has not run out and the player is still started. Two seconds
        // later it has passed and the player is in END, the state after release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun offlineTapShowsTheLostConnectionDialogInsteadOfThePreview() {
        // With no network at all, tapping the Storm mix must show a LostConnectionDialog and save
        // no PATH.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        tapMix(sleep, 2)

        assertTrue(ShadowDialog.getLatestDialog() is LostConnectionDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(prefs.contains("PATH"))
    }

    @Test
    fun runScreenNeitherWaitsForTheStreamNorFailsWhenItCannotBeFetched() {
        prefs.edit().putString("PATH", "wind").commit()
        slowSound("wind", 5_000)
        // Uptime is Robolectric's simulated clock. The whole open-to-destroy run must finish
        // before the 5000 ms preparation delay would elapse, so the screen cannot be waiting on
        // prepare. It is also destroyed while preparation is still pending.
        val start = SystemClock.uptimeMillis()
        Robolectric.buildActivity(RunSleepSoundActivity::class.java).setup().pause().stop().destroy()
        assertTrue(SystemClock.uptimeMillis() - start < 5_000)

        prefs.edit().putString("PATH", "rain").commit()
        // A source that throws IOException must not stop the screen from opening, and End still
        // finishes it.
        missingSound("rain")
        val run = Robolectric.buildActivity(RunSleepSoundActivity::class.java).setup().get()
        run.findViewById<android.view.View>(R.id.tvEnd).performClick()
        assertTrue(run.isFinishing)
    }

    @Test
    fun mixTapDoesNotWaitForTheStreamAndAFailedStreamFallsBackOnlyOnce() {
        online()
        // As on a device, a player called in a state that does not allow it throws.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT) }
        // The mix's first sound takes 5 s to prepare, and its second sound cannot be fetched.
        slowSound("rain_thunders", 5_000)
        missingSound("wind")
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        val start = SystemClock.uptimeMillis()
        tapMix(sleep, 2) // "Storm": rain_thunders, then wind
        // The tap must return before the slow preparation finishes.
        assertTrue(SystemClock.uptimeMillis() - start < 5_000)

        // The stream drops while preparing; the fallback to wind cannot be fetched either.
        shadowOf(MixListScreenFragment.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        // After the single error and the failed fallback, the static flag must report nothing
        // playing. With ASSERT set, any call the player's state does not allow would have thrown.
        assertFalse(MixListScreenFragment.isPlaying)
    }

    @Test
    fun mixRestoredAfterAnAdSlotIsClearedWhenAnotherIsPicked() {
        online()
        sound("ocean_waves")
        // Turns on the two remote switches the mix list reads: the native_item_sleep_sound config
        // and the Test_sleep_sound_16_01_24 key.
        SharePrefRemote.set_config(app, SharePrefRemote.native_item_sleep_sound, true)
        JsonRemoteUtils.jsonToMap("{\"Test_sleep_sound_16_01_24\": true}")
        // Fills the mix data before the screen opens, so the saved ids can be matched against it.
        DataSource.createData(app)
        prefs.edit().putInt("PATH_ID", 106).putInt("PATH_ID2", 105).commit() // "Summer night", after the first ad slot
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        tapMix(sleep, 5) // "Ocean waves" (the ads failed to load and their slots are gone)

        // Only the newly tapped mix may stay checked.
        assertEquals(listOf("Ocean waves"), DataSource.getListMixItem(app).filter { it.check }.map { it.name })
    }

    @Test
    fun firstVisitMarksOnlyTheLastMixThatMatchesTheSavedSounds() {
        // Fresh mix data, with the default saved sounds.
        DataSource.createData(app)
        Robolectric.buildActivity(SleepActivity::class.java).setup()
        // The default sounds 102 and 104 match "Rain", then the one-sound "Light rain" (102).
        assertEquals(listOf("Light rain"), DataSource.getListMixItem(app).filter { it.check }.map { it.name })
    }

    @Test
    fun recreatedSleepScreenStillListsItsMixes() {
        // recreate() destroys and rebuilds the activity as on a configuration change, and the All
        // page must still list 9 mixes.
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().recreate().get()
        val pages = sleep.supportFragmentManager.fragments.filterIsInstance<MixListScreenFragment>()
        assertEquals(9, pages.first().requireView().findViewById<RecyclerView>(R.id.rv_list_mix).adapter!!.itemCount)
    }
}
