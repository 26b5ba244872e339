/*
 * Drives the home activity's drawer entries, Back's exit flow and the sleep tab in Robolectric,
 * reading results from started intents, the latest dialog or toast, and the "data" preferences
 * file. Each test starts Koin in setUp, stops it in tearDown, and builds a fresh MainActivity or
 * Main2Activity through create, start and resume. Clicks go through the click helper, which drains
 * the main looper so posted work has finished before the assertions run.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.AlarmApplicationInit
import com.norsadex.reminder.alarm.clock.simplealarm.dialog.LostConnectionDialog
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.SleepSoundFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's drawer (language, rate, share, feedback, privacy), Back's exit dialog and the offline sleep tab (the test host has no network). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerExitTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read anew on each access, so values written through the app's own preferences are seen
     * directly.
     */
    private val data get() = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Before
    fun setUp() = AlarmApplicationInit.startOnce(app)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Runs work the click posted to the main looper, such as showing a dialog, before the
        // caller inspects it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rate(home: MainActivity, stars: Float) {
        home.click(R.id.rlRate)
        val dialog = ShadowDialog.getLatestDialog()
        // The rating is set straight on the RatingBar, without touch input, before pressing the
        // dialog's rate button.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = stars
        dialog.findViewById<View>(R.id.btn_rate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun languageChosenFromTheDrawerShowsOnHome() {
        val home = home()
        home.click(R.id.rlLanguage)
        val intent = shadowOf(home).nextStartedActivity
        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, language.findViewById<View>(R.id.banner).visibility)
        val list = language.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no view holders until it is measured and laid out, so a 1000 by
        // 2000 pixel layout is forced to make position 6 exist.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick() // Spanish

        val next: Intent = shadowOf(language).nextStartedActivity
        val restarted = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The restarted home is expected to show its version label in the chosen language.
        assertEquals("Versión: 1.4.1", restarted.findViewById<TextView>(R.id.tv_version).text.toString())
    }

    @Test
    fun twoStarsMarkTheAppRatedAndHideTheDrawerEntry() {
        val home = home()
        rate(home, 2f)
        assertTrue(data.getBoolean("rated", false))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After a low rating the drawer's rate entry is hidden, not just the dialog closed.
        assertEquals(View.GONE, home.findViewById<View>(R.id.rlRate).visibility)
    }

    @Test
    fun fiveStarsGoToTheReviewFlowWhichClosesTheDialogWhenItsRequestFails() {
        val home = home()
        rate(home, 5f)
        // Five stars leave "rated" unset and hand over to the review flow, which has no working
        // service under Robolectric, so its request fails and the dialog is expected to close.
        assertFalse(data.getBoolean("rated", false))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareSendsTheStoreLinkAndPrivacyOpensTheBrowser() {
        val home = home()
        home.click(R.id.rlShare)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the shared text is checked: the store link built from the app's own
        // package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=" + home.packageName))
        home.click(R.id.rlAbout)
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun feedbackAsksForTextThenThanksAndCloses() {
        val home = home()
        home.click(R.id.rlFeeback)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.send_feedback).performClick()
        // Sending with an empty field shows the prompt toast and keeps the dialog open.
        assertEquals(home.getString(R.string.Please_send_us_some_feedback), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edt_feedback).setText("Louder alarms")
        dialog.findViewById<View>(R.id.send_feedback).performClick()
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backOpensTheExitDialogWhoseOkCountsTheOpenAndFinishes() {
        // With a stored count of 2, pressing OK in the exit dialog is expected to raise it to 3
        // and finish the activity.
        data.edit().putInt("counts", 2).commit()
        val home = home()
        home.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llOk).performClick()
        assertEquals(3, data.getInt("counts", 0))
        assertTrue(home.isFinishing)
    }

    @Test
    fun backOnOpenCountOneAsksForARatingInstead() {
        // With no count stored beforehand, Back is expected to show the rating dialog, which has
        // the rating bar but no OK button.
        val home = home()
        home.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.rtb) != null)
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.llOk))
    }

    @Test
    fun offlineStartOnTheSleepTabShowsTheLostConnectionDialog() {
        // A null active network makes the app's connectivity check see no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val home = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        home.click(R.id.llSleep)
        val tab = home.supportFragmentManager.fragments.filterIsInstance<SleepSoundFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // its tap ignores taps in the clock's first half second
        shadowOf(home).clearNextStartedActivities() // home's notification permission request
        tab.requireView().findViewById<View>(R.id.tvStart).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LostConnectionDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Offline, the start button only shows the dialog and opens no further screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
