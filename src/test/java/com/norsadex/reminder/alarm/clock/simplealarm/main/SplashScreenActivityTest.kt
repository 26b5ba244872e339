/*
 * A Robolectric test of the splash screen when consent is refused: earlier remote-config values
 * are stored, the splash is built, and the test checks that defaults replace them and that the
 * language screen opens. Koin is stopped after the test.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import androidx.preference.PreferenceManager
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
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

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Consent refused: remote config still runs, its defaults replace what an earlier launch stored, and the splash goes on. */
    @Test
    fun consentRefusedStillAppliesRemoteDefaultsAndOpensLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // Under the IAB TCF standard, a first character of "0" means the first purpose is not
        // consented.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_PurposeConsents", "0").commit()
        // Values as an earlier launch would have left them, so the checks below show that they
        // were replaced.
        SharePrefRemote.set_config(app, SharePrefRemote.inter_splash, true)
        SharePrefRemote.set_config_long(app, SharePrefRemote.interval_between_interstitial, 30L)
        SharePrefRemote.set_config_string(app, SharePrefRemote.remote_update, "{\"Test_sleep_sound_16_01_24\": true}")

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Each value stored above reads back as false or zero after the splash is built.
        assertFalse(SharePrefRemote.get_config(app, SharePrefRemote.inter_splash))
        assertEquals(0L, SharePrefRemote.get_config_long(app, SharePrefRemote.interval_between_interstitial))
        assertFalse(JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24"))
        // The splash opens the language screen and finishes itself.
        assertEquals(LanguageStartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
