/*
 * Runs a swipeable onboarding guide with a native ad below it, then sends the user on after an
 * interstitial ad. onCreate sets up the ViewPager2 adapter, the page indicator and a page-change
 * callback. On each page that callback rewires the ivNext button and reloads the native ad. The
 * last page's button, or tvSkip, calls updateRateCountAndGoToHome, which raises a stored
 * intro-completion count and then starts the "inter_intro" interstitial. When the ad flow returns,
 * onNextAction picks the next screen and clears the task. Immersive full-screen flags are set
 * before the layout is built and set again whenever the window regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityGuideBinding
import com.norsadex.reminder.alarm.clock.simplealarm.extension.tap
import com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter.ScreenSlidePagerAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.PermissionUpdateActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.admob.Admob
import com.amazic.library.ads.admob.AdmobApi
import com.amazic.library.ads.callback.InterCallback
import com.amazic.library.ads.inter_ads.InterManager
import com.zhpan.indicator.base.BaseIndicatorView

class GuideScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityGuideBinding

    /**
     * Holds the "CREATE" flag read from the "SLEEP_SOUND" preferences in onCreate, with false when
     * the key is absent.
     */
    var boolean = false
    /**
     * Becomes true once page index 1 is selected. Returning to page 0 then reloads the native ad,
     * while reaching page 0 before page 1 has been shown does not.
     */
    private var isViewPage2 = false
    private lateinit var mScreenSlidePagerAdapter: ScreenSlidePagerAdapter
    private lateinit var mSharedPreference: SharedPreference

    /**
     * Does nothing when the window or its decor view is null; otherwise it hands the decor view to
     * the View overload below.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let {
            fullScreenImmersive(it)
        }
    }

    private fun startIntro() {
        // Turned off for the length of the interstitial flow and turned back on in onNextAction,
        // after the next activity has been started.
        Admob.getInstance().setOpenActivityAfterShowInterAds(false)

        InterManager.showInterAds(
            this,
            "inter_intro",
            object : InterCallback() {

                // Runs when the interstitial flow hands control back, so navigation always waits
                // for the ad step to finish.
                override fun onNextAction() {
                    super.onNextAction()
                    // When SharePrefUtils.per returns true, the user goes to Main2Activity or
                    // MainActivity depending on the remote check. Otherwise the user goes to
                    // PermissionUpdateActivity.
                    if (SharePrefUtils.per(this@GuideScreenActivity)) {
                        val intent = if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")){
                            Intent(this@GuideScreenActivity, Main2Activity::class.java)
                        } else {
                            Intent(this@GuideScreenActivity, MainActivity::class.java)
                        }
                        startActivity(intent)
                        // finishAffinity removes this activity and those below it in the task, so
                        // Back from the home screen cannot reopen onboarding.
                        finishAffinity()
                    } else {
                        val intent = Intent(
                            this@GuideScreenActivity,
                            PermissionUpdateActivity::class.java
                        )
                        startActivity(intent)
                        finishAffinity()
                    }
                    Admob.getInstance().setOpenActivityAfterShowInterAds(true)
                }
            },

            false
        )
    }

    /**
     * Shared by the skip button and the last page's button. The count goes up before the ad is
     * shown, so each finish or skip raises it by one, and tvSkip visibility checks that count.
     */
    private fun updateRateCountAndGoToHome() {
        SharePrefUtils.increaseCountEndIntro(this)
        startIntro()
    }

    /**
     * Back closes the whole task instead of moving to the previous page.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and inflation so the layout's strings resolve in the
        // chosen locale.
        SystemUtil.setLocale(baseContext)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogEventManager.logEvent(this, "onboard_open")
        val frAds: FrameLayout = binding.frAds
        // Fills frAds with the "native_intro" ad using the listed IDs and layouts. Page changes
        // later refresh it through getNativeManager()?.reloadAdNow().
        loadNative(
            this,
            this,
            frAds,
            "native_intro",
            AdmobApi.getInstance().listIDNativeIntro,
            R.layout.native_small_ads_with_button_bellow,
            R.layout.shimmer_native_small_with_button_bellow,
            R.layout.native_small_ads_with_button_bellow,
            R.layout.shimmer_native_small_with_button_bellow
        )
        // Preloads the interstitial so startIntro can show it without waiting.
        InterManager.loadInterAds(this, "inter_intro")
        boolean = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getBoolean(
            "CREATE", false
        )
        Log.e("xxxx", "onNextAction")
        mSharedPreference = SharedPreference(this)
        mScreenSlidePagerAdapter = ScreenSlidePagerAdapter(this)
        binding.vpGuide.adapter = mScreenSlidePagerAdapter
        // Skip is visible from the start only when test_intro_skip is 1 and the intro has been
        // finished or skipped more than once. For example, a count of 2 with config 1 shows Skip,
        // and a count of 1 hides it. With config 2 it starts hidden and onPageSelected controls
        // it.
        binding.tvSkip.visibility =
            if (((RemoteConfigHelper.getInstance().get_config_long(this, "test_intro_skip")
                     == 1L) && SharePrefUtils.getCountEndIntro(this) > 1)
            ) View.VISIBLE else View.GONE
        binding.tvSkip.tap {
            updateRateCountAndGoToHome()
        }
        val indicatorView: BaseIndicatorView = binding.indicatorView
        indicatorView.setupWithViewPager(binding.vpGuide)
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With a count of 2 and config 2, Skip is hidden on position 0 and shown from
                // position 1 onward. Any other config value leaves the visibility set in onCreate
                // unchanged.
                if (SharePrefUtils
                        .getCountEndIntro(this@GuideScreenActivity) > 1
                ) {
                    // Skip shows only after the first page when the remote config value is 2
                    if (RemoteConfigHelper.getInstance().get_config_long(
                            this@GuideScreenActivity, "test_intro_skip"
                        ) == 2L
                    ) {
                        binding.tvSkip.visibility =
                            if (position > 0) View.VISIBLE else View.GONE
                    }
                }
                // Each branch replaces ivNext's click listener, so the button always acts for the
                // current page. Positions 0 to 2 advance one page, and any position of 3 or more
                // ends onboarding.
                when (position) {
                    0 -> {
                        LogEventManager.logEvent(this@GuideScreenActivity, "onboarding1_view")
                        if (isViewPage2) {
                            getNativeManager()?.reloadAdNow()
                        }
                        binding.ivNext.visibility = View.VISIBLE
                        binding.ivNext.setOnClickListener {
                            binding.vpGuide.setCurrentItem(1, true)
                            LogEventManager.logEvent(this@GuideScreenActivity, "onboarding1_next_click")
                        }
                    }

                    1 -> {
                        isViewPage2 = true
                        LogEventManager.logEvent(this@GuideScreenActivity, "onboarding2_view")
                        getNativeManager()?.reloadAdNow()
                        binding.ivNext.visibility = View.VISIBLE
                        binding.ivNext.text = getString(R.string.next_intro)
                        binding.ivNext.setOnClickListener {
                            binding.vpGuide.setCurrentItem(2, true)
                            LogEventManager.logEvent(this@GuideScreenActivity, "onboarding2_next_click")
                        }
                    }

                    2 -> {
                        LogEventManager.logEvent(this@GuideScreenActivity, "onboarding3_view")
                        getNativeManager()?.reloadAdNow()
                        binding.ivNext.visibility = View.VISIBLE
                        binding.ivNext.text = getString(R.string.next_intro)
                        binding.ivNext.setOnClickListener {
                            binding.vpGuide.setCurrentItem(3, true)
                            LogEventManager.logEvent(this@GuideScreenActivity, "onboarding3_next_click")
                        }
                    }

                    else -> {
                        LogEventManager.logEvent(this@GuideScreenActivity, "onboarding4_view")
                        getNativeManager()?.reloadAdNow()
                        binding.ivNext.setOnClickListener {
                            LogEventManager.logEvent(this@GuideScreenActivity, "onboarding_next_click")
                            // Disabled before navigating so a second tap cannot start the ad flow
                            // again or raise the count twice.
                            binding.ivNext.isEnabled = false
                            updateRateCountAndGoToHome()
                            LogEventManager.logEvent(this@GuideScreenActivity, "onboarding4_next_click")
                        }
                    }
                }
            }
        }
        binding.vpGuide.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Sets the immersive flags again each time focus returns, for example after an ad or a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(view: View) {
        // The layout flags let content draw under the bars. Immersive sticky hides the bars again
        // after a swipe briefly reveals them.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}
