/*
 * Runs the app's launch sequence: it stops the bedtime service, drops a duplicate launcher
 * instance, then asks for ad consent. Whatever the consent answer, it fetches remote config. A
 * fetch that reports new values is copied into local preferences by setupConfigRemote, and every
 * outcome then reaches handleOpenApp. handleOpenApp reads the stored flags, initialises the ad
 * server API and, once that is ready, builds an AdsSplash that shows the splash ad. Both splash
 * callbacks end in startNextAct, while onResume reuses the adsSplash and adCallback fields to
 * re-run the splash check.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.content.Intent
import android.os.Bundle
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.ConstantsAds
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.appopen_resume
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.banner_all
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.getRemoteConfigLong
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.get_config
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.get_config_long
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.get_config_string
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.inter_add
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.inter_bedtime
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.inter_intro
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.inter_save
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.inter_splash
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.interval_between_interstitial
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.interval_interstitial_from_start
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_exit
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_home
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_intro
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_item_sleep_sound
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_lang
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_per
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_stop_watch
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.native_timer
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.open_splash
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.rate_aoa_inter_splash
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.remote_update
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.set_config
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.set_config_long
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote.set_config_string
import com.norsadex.reminder.alarm.clock.simplealarm.api.CommonAds
import com.norsadex.reminder.alarm.clock.simplealarm.api.CommonAds.getRemoteConfigBoolean
import com.norsadex.reminder.alarm.clock.simplealarm.api.CommonAds.getRemoteConfigStringSingleParam
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeService
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.callback.AdCallback
import com.amazic.ads.callback.ApiCallBack
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.AdsSplash
import com.amazic.ads.util.AppOpenManager
import com.google.android.gms.tasks.OnCompleteListener

class SplashScreenActivity : BaseActivity() {
    /**
     * Stays null until the ad API reports ready in handleOpenApp, so an earlier onResume skips the
     * splash check through the safe call.
     */
    private var adsSplash: AdsSplash? = null
    /**
     * Assigned only inside loadOpen; until then onResume passes null for it.
     */
    private var adCallback: AdCallback? = null


    /**
     * Both splash callbacks funnel into startNextAct, so the language screen opens and the splash
     * finishes whichever callback the ad flow completes with.
     */
    private val mAdCallBack: AdCallback = object : AdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
        }
    }
    private val interCallback: InterCallback = object : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            startNextAct()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemUtil.setLocale(this)
        setContentView(R.layout.activity_splash)
        // Stores the current wall-clock time in ConstantsAds before any ad work starts.
        ConstantsAds.setTimeShowFromStartInter(System.currentTimeMillis())
        val serviceIntent = Intent(this,AlarmBedTimeService::class.java)
        // stopService on a service that is not running has no effect, so this is harmless on a
        // cold start.
        stopService(serviceIntent)

        // Relaunched from the launcher while the app already runs in another task
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action!!.startsWith(Intent.ACTION_MAIN)
        ) {
            // Returning here also skips the splash_open event and the whole consent and ad flow
            // for the duplicate instance.
            finish()
            return
        }
        LogEventManager.logEvent(this, "splash_open")
        setupUmp()
    }


    private fun handleOpenApp() {
        // These values are read from preferences, so they reflect the last config stored by
        // setupConfigRemote, not necessarily this launch's fetch.
        Admob.getInstance().setOpenShowAllAds(get_config(this, "ads_visibility"))
        JsonRemoteUtils.jsonToMap(get_config_string(this, "remote_update"))
        Admob.getInstance().setTimeInterval(get_config_long(this,"interval_between_interstitial"))
        // Everything after this waits on onReady, so the splash ad is not shown until the server
        // API finishes initialising.
        AdmobApi.getInstance().init(this, getString(R.string.link_server), getString(R.string.app_id), object : ApiCallBack() {

            override fun onReady() {
                super.onReady()
                // The app-open resume manager is set up only when the stored appopen_resume flag
                // is true.
                if(get_config(this@SplashScreenActivity,appopen_resume)) AppOpenManager.getInstance().initApi(application)
                adsSplash = AdsSplash.init(get_config(this@SplashScreenActivity, inter_splash),
                    get_config(this@SplashScreenActivity, open_splash), get_config_string(this@SplashScreenActivity, rate_aoa_inter_splash))
                adsSplash?.showAdsSplashApi(this@SplashScreenActivity,
                    mAdCallBack, interCallback)
            }
        })
    }

    private fun initRemoteConfig() {
        // Example: a successful task whose result is false or null means nothing new was fetched,
        // so handleOpenApp runs on previously stored values. A failed task takes the same path.
        CommonAds.initRemoteConfig(OnCompleteListener<Boolean> { task ->
            if (task.isSuccessful) {
                val updated = task.result
                if (updated != null && updated) {
                    // setupConfigRemote ends by calling handleOpenApp, so each branch here leads
                    // to exactly one handleOpenApp call.
                    setupConfigRemote()
                } else {
                    handleOpenApp()
                }
            } else {
                handleOpenApp()
            }
        })
    }


    private fun gotoNextScreen() {

        // Unlike startNextAct, this starts the language screen without finishing the splash.
        startActivity(Intent(this, LanguageStartActivity::class.java))
    }

    private fun loadOpen(listIdOpen: List<String>) {
        adCallback = object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                startIntro()
            }
        }
        // An empty id list skips loading and goes straight to the next screen.
        if (listIdOpen.isNotEmpty()) {
            AppOpenManager.getInstance().loadOpenAppAdSplashFloor(
                this,
                listIdOpen,
                true,adCallback
            )
        } else startIntro()
    }

    /**
     * The body is empty and super is not called, so Back is ignored while the splash runs.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the app-open resume ad stays disabled for this screen even
        // after initApi runs in onReady.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity::class.java)
        adsSplash?.onCheckShowSplashWhenFail(this, adCallback, interCallback)
    }

    fun startIntro() {
        gotoNextScreen()
    }

    private fun startNextAct() {
        startActivity(Intent(this, LanguageStartActivity::class.java))
        finish()
    }

    private fun setupUmp() {
        val consentManager = AdsConsentManager(this)
        val consentResult = AdsConsentManager.getConsentResult(this)
        val isDeviceUnderAge = !consentResult
        val gdprTestId = "9294D3D14986F303439215D912995C07"
        // Both branches continue to initRemoteConfig, so the config fetch and splash happen either
        // way. Only a granted result initialises Admob and disables the resume ad here.
        consentManager.requestUMP(false, gdprTestId, isDeviceUnderAge) { granted ->
            if (granted) {
                Admob.getInstance().initAdmod(baseContext, null)
                AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity::class.java)
                initRemoteConfig()
            } else {
                initRemoteConfig()
            }
        }
    }

    private fun setupConfigRemote() {
        // Copies each remote value into preferences under its SharePrefRemote key. handleOpenApp
        // and later screens read these cached values, which is why handleOpenApp runs only after
        // every write.
        set_config(this,open_splash,getRemoteConfigBoolean("open_splash"))
        set_config(this,inter_add,getRemoteConfigBoolean("inter_add"))
        set_config(this,inter_bedtime,getRemoteConfigBoolean("inter_bedtime"))
        set_config(this,inter_intro,getRemoteConfigBoolean("inter_intro"))
        set_config(this,inter_save,getRemoteConfigBoolean("inter_save"))
        set_config(this,inter_splash,getRemoteConfigBoolean("inter_splash"))
        set_config(this,native_lang,getRemoteConfigBoolean("native_lang"))
        set_config(this,native_intro,getRemoteConfigBoolean("native_intro"))
        set_config(this,native_home,getRemoteConfigBoolean("native_home"))
        set_config(this,native_timer,getRemoteConfigBoolean("native_timer"))
        set_config(this,native_stop_watch,getRemoteConfigBoolean("native_stop_watch"))
        set_config(this,appopen_resume,getRemoteConfigBoolean("appopen_resume"))
        set_config(this,banner_all,getRemoteConfigBoolean("banner_all"))
        set_config(this,native_per,getRemoteConfigBoolean("native_per"))
        set_config(this,native_exit,getRemoteConfigBoolean("native_exit"))
        set_config(this,native_exit,getRemoteConfigBoolean("native_exit"))
        // This literal key must match the one read in handleOpenApp.
        set_config(this,"ads_visibility",getRemoteConfigBoolean("ads_visibility"))
        set_config(this,native_item_sleep_sound,getRemoteConfigBoolean("native_item_sleep_sound"))
        // The string and long values go through their own setters, matching the get_config_string
        // and get_config_long reads in handleOpenApp.
        set_config_string(this,remote_update,getRemoteConfigStringSingleParam("remote_update"))
        set_config_string(this,rate_aoa_inter_splash,getRemoteConfigStringSingleParam("rate_aoa_inter_splash"))
        set_config_long(this,interval_between_interstitial,getRemoteConfigLong("interval_between_interstitial"))
        set_config_long(this,interval_interstitial_from_start,getRemoteConfigLong("interval_interstitial_from_start"))

        handleOpenApp()
    }
}
