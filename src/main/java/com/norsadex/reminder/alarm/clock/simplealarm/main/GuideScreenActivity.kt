/*
 * Runs an onboarding pager that logs a view event per page, loads a small native ad and starts
 * loading an interstitial at launch. The page-change callback rebinds the next button on every
 * selection. On the first two pages it advances the pager. On any later page it disables itself
 * and asks adsManager to show the interstitial, whose callback calls startIntro. startIntro picks
 * the next screen from SharePrefUtils.per and a remote check, and finishAffinity ends the task's
 * activities so back cannot return to onboarding.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.viewpager2.widget.ViewPager2
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityGuideBinding
import com.norsadex.reminder.alarm.clock.simplealarm.main.adapter.ScreenSlidePagerAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.PermissionUpdateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.interstitial.InterstitialAd

class GuideScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivityGuideBinding
    var mInterstitialAd: InterstitialAd? = null
    var boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Started here so the interstitial has time to load before the final next tap asks
        // adsManager to show it.
        adsManager.loadInter(this)
        val sharedPref = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE)
        boolean = sharedPref.getBoolean("CREATE", false)
        Log.e("xxxx", "onNextAction")
        loadNativeSmall()
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)

        mSharedPreference = SharedPreference(this)
        mScreenSlidePagerAdapter = ScreenSlidePagerAdapter(this)
        mBinding.vpGuide.adapter = mScreenSlidePagerAdapter
        // Skip is hidden, so users move on only with the next button or by swiping.
        mBinding.tvSkip.visibility = View.INVISIBLE
        mBinding.indicatorView.setupWithViewPager(mBinding.vpGuide)
        mBinding.vpGuide.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The event name is 1-based: position 2 logs "onboarding3_view".
                LogEventManager.logEvent(
                    this@GuideScreenActivity,
                    "onboarding" + (position + 1) + "_view"
                )
                // The click listener is replaced on every selection, whether it came from the
                // button or a swipe, so the button always acts for the page now shown.
                when (position) {
                    0 -> {
                        mBinding.ivNext.visibility = View.VISIBLE
                        mBinding.ivNext.setOnClickListener {
                            mBinding.vpGuide.setCurrentItem(1, true)
                            LogEventManager.logEvent(
                                this@GuideScreenActivity,
                                "onboarding1_next_click"
                            )
                        }
                    }

                    1 -> {
                        mBinding.ivNext.visibility = View.VISIBLE
                        // From the second page on, the button shows the next_intro string.
                        mBinding.ivNext.text = getString(R.string.next_intro)
                        mBinding.ivNext.setOnClickListener {
                            mBinding.vpGuide.setCurrentItem(2, true)
                            LogEventManager.logEvent(
                                this@GuideScreenActivity,
                                "onboarding2_next_click"
                            )
                        }
                    }

                    else -> {
                        // Every position from 2 upward lands here.
                        mBinding.ivNext.setOnClickListener {
                            // Disabled before the ad request so repeated taps cannot ask for the
                            // interstitial or start navigation twice.
                            mBinding.ivNext.isEnabled = false
                            updateRateCountAndGoToHome()
                            LogEventManager.logEvent(
                                this@GuideScreenActivity,
                                "onboarding3_next_click"
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Fills frAds with the small native layout using the intro native ad IDs, and passes the
     * native_intro remote config value on to adsManager.
     */
    private fun loadNativeSmall() {
        adsManager.loadAdsNativeFlow(
            this,
            AdmobApi.getInstance().listIDNativeIntro,
            mBinding.frAds,
            R.layout.layout_ads_native_small,
            SharePrefRemote.get_config(this, SharePrefRemote.native_intro)
        )
    }

    /**
     * Passes the inter_intro remote config value to showInter and continues in its callback, so
     * navigation waits until showInter invokes it.
     */
    private fun updateRateCountAndGoToHome() {
        adsManager.showInter(
            SharePrefRemote.get_config(
                this@GuideScreenActivity,
                SharePrefRemote.inter_intro
            ), this@GuideScreenActivity
        ) {
            startIntro()
        }
    }

    /**
     * When per returns true, the remote check chooses Main2Activity over MainActivity; otherwise
     * the user goes to PermissionUpdateActivity. Both branches call finishAffinity, which finishes
     * this activity and those below it in the same task.
     */
    private fun startIntro() {
        if (SharePrefUtils.per(this@GuideScreenActivity)) {
            startActivity(if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) Intent(
                this@GuideScreenActivity,
                Main2Activity::class.java
            ) else Intent(this@GuideScreenActivity, MainActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(this@GuideScreenActivity, PermissionUpdateActivity::class.java))
            finishAffinity()
        }
    }

    /**
     * Back exits the whole task instead of going to the previous page or screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }


    /**
     * Applies immersive mode again whenever focus returns, as in the fade-in screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Declared at the end, but like every property initializer it is set to null at construction
     * and assigned in onCreate before use.
     */
    private var mSharedPreference: SharedPreference? = null
    private var mScreenSlidePagerAdapter: ScreenSlidePagerAdapter? = null
}
