/*
 * Shows the launch screen and then moves on to LanguageStartActivity once the ad library's splash
 * flow calls back. onCreate first applies the locale and stops AlarmBedTimeService. It then ends a
 * duplicate launcher instance early. Only when a network is active does it configure the
 * AsyncSplash singleton with both callbacks, the default JSON id list, the turn-off keys, a
 * timeout and the welcome-back screen before calling handleAsync; offline, it opens
 * NoInternetActivity instead. Both callbacks, and the lambda given to handleAsync, end in
 * startNextAct.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.v_2
import androidx.lifecycle.t_2
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySplashBinding
import com.norsadex.reminder.alarm.clock.simplealarm.ui.no_internet.NoInternetActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeService
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.library.Utils.NetworkUtil
import com.amazic.library.ads.callback.AppOpenCallback
import com.amazic.library.ads.callback.InterCallback
import com.amazic.library.ads.splash_ads.AsyncSplash
import kotlin.collections.p_2

class SplashScreenActivity : BaseActivity() {
    private val TAG = "SplashScreenActivity"

    private lateinit var binding: ActivitySplashBinding
    /**
     * Passed through p_2.d to setShowBannerSplash together with the "banner_splash" remote key,
     * with binding.frAds as the container.
     */
    private var idBannerSplash = "ca-app-pub-0000000000000000/0000000000"

    /**
     * JSON array of objects, each carrying package_name, app_id, a "name" such as "inter_splash"
     * or "open_splash", and an "ads_id"; it is handed to AsyncSplash.init as its last argument.
     */
    private var jsonIdAdsDefault =
        "[{\"id\":8,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_splash\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":74,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"open_splash\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":75,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"collapse_banner\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":76,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_all\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":77,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_all\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1083,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_intro\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1128,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_exit\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1152,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"appopen_resume\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1539,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_intro\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1540,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_language\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1541,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_permission\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1542,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_home\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1543,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_stop_watch\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1544,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_timer\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1545,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_item_sleep_sound\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1578,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_welcome_back\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1579,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"collap_home\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1580,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_new_alarm\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1581,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_change\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1676,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"banner_splash\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1677,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_add\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1678,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_bedtime\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1679,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"inter_save\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1684,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"resume_wb\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"},{\"id\":1685,\"package_name\":\"com.norsadex.reminder.alarm.clock.simplealarm\",\"app name\":\"Alarm Clock For Me\",\"app_id\":\"ca-app-pub-0000000000000000~0000000000\",\"name\":\"native_wb\",\"ads_id\":\"ca-app-pub-0000000000000000/0000000000\"}]"

    /**
     * Passed to AsyncSplash.init; when the library calls onNextAction, the superclass handling
     * runs first and navigation follows.
     */
    private val appOpenCallback = object : AppOpenCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
            Log.d(TAG, "onNextAction: ")
        }
    }

    /**
     * Passed to AsyncSplash.init and also called directly by the handleAsync lambda, so both
     * routes share one navigation path.
     */
    private val interCallback = object : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
            Log.d(TAG, "onNextAction: ")
        }
    }

    /**
     * Remote config keys passed to AsyncSplash as the list of keys to turn off.
     */
    private fun addListTurnOffRemoteKeys(): List<String> {
        // The list shares names such as "inter_intro" and "resume_wb" with jsonIdAdsDefault, but
        // "inter_splash", "open_splash" and "banner_splash" are not in it.
        return p_2.m(
            "native_language",
            "native_intro",
            "inter_intro",
            "native_per",
            "resume_wb",
            "banner_all",
            "native_wb",
            "collap_home",
            "native_new_alarm",
            "inter_change",
            "inter_add",
            "native_home",
            "inter_bedtime",
            "inter_save",
            "native_stop_watch",
            "native_timer",
            "native_exit",
            "native_item_sleep_sound",
        )
    }


    /**
     * Finishing here removes the splash from the back stack, so pressing back from
     * LanguageStartActivity does not return to it.
     */
    private fun startNextAct() {
        startActivity(Intent(this, LanguageStartActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the binding is inflated and before the string resources below are read.
        SystemUtil.setLocale(this)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The service is stopped before the duplicate-launch check, so it is stopped even when
        // this instance finishes right away.
        val intent = Intent(this, AlarmBedTimeService::class.java)

        stopService(intent)

        // Launched again from the launcher while a task already exists
        if (!isTaskRoot
            && this.intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && this.intent.action != null
            && this.intent.action!!.startsWith(Intent.ACTION_MAIN)
        ) {
            // Returning here skips the event log, the back handler, the network check and all
            // AsyncSplash setup.
            finish()
            return
        }

        // Logged only by instances that pass the duplicate-launch check.
        LogEventManager.logEvent(this, "splash_open")

        // handleOnBackPressed is overridden with an empty body; the object is then handed to
        // onBackPressedDispatcher along with this activity.
        val callback: v_2 = object : v_2(true) {
            override fun handleOnBackPressed() {
            }
        }
        this.onBackPressedDispatcher.h(this, callback)
        // The callbacks reach AsyncSplash only in this branch; the offline branch opens
        // NoInternetActivity and does not finish the splash itself.
        if (NetworkUtil.isNetworkActive(this)) {
            // These three resource strings go straight into init alongside the callbacks and
            // jsonIdAdsDefault.
            val adjustKey = getString(R.string.adjust_key)

            val linkServer = getString(R.string.link_server)

            val appId = getString(R.string.app_id)

            // init is called before any setter and before handleAsync, so the callbacks and
            // default ids are already set when the later calls run.
            AsyncSplash.getInstance().init(
                this,
                appOpenCallback,
                interCallback,
                adjustKey,
                linkServer,
                appId,
                jsonIdAdsDefault
            )
            AsyncSplash.getInstance().debug = false

            AsyncSplash.getInstance().setListTurnOffRemoteKeys(addListTurnOffRemoteKeys())

            // Set before handleAsync starts the flow.
            AsyncSplash.getInstance().timeOutSplash = 12000

            // WelcomeBackActivity's only button just finishes it, so the user returns to the
            // screen that was beneath it.
            AsyncSplash.getInstance().setInitWelcomeBackBelowResumeAds(
                WelcomeBackActivity::class.java
            )

            // The activity is passed twice, along with t_2.a(this); the trailing lambda goes
            // through interCallback, so it also ends in startNextAct.
            AsyncSplash.getInstance()
                .handleAsync(this, this, t_2.a(this)) { interCallback.onNextAction() }

            // The banner is requested after handleAsync has started, using idBannerSplash under
            // the "banner_splash" key.
            AsyncSplash.getInstance()
                .setShowBannerSplash(true, binding.frAds, p_2.d(idBannerSplash), "banner_splash")
        } else {
            // Tags the bundle with "SCREEN" set to this class's name before showActivity opens
            // NoInternetActivity.
            var bundle = Bundle()
            bundle.putString("SCREEN", "SplashScreenActivity")
            showActivity(NoInternetActivity::class.java, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume in both branches, including offline, where init was never called by
        // this instance.
        AsyncSplash.getInstance().checkShowSplashWhenFail()
    }

}
