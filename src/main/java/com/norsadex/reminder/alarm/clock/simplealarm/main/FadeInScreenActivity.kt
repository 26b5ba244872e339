/*
 * Lets the user pick one fade-in setting from six radio buttons and keep it under the
 * shared-preference key "fade_in_time_sec". onCreate reads the saved string, which defaults to
 * "30", and checks the matching button. The group listener then keeps the chosen string in value
 * and logs an analytics event. Only the save button writes value back and returns RESULT_OK, so
 * back leaves the stored setting untouched. The screen runs in immersive mode and shows a banner
 * ad only when a network is available.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioGroup
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityFadeInBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class FadeInScreenActivity : BaseActivity() {

    private lateinit var mBinding: ActivityFadeInBinding
    private var mSharedPreference: SharedPreference? = null
    /**
     * Holds the selection that save will write. onCreate replaces it with the stored string, so
     * this initial "1" survives only if loadString returns null.
     */
    private var value = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        // Hides the navigation bar before super.onCreate. onWindowFocusChanged later applies the
        // fuller flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        mBinding = ActivityFadeInBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this@FadeInScreenActivity)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)

        // A stored value outside the six handled strings checks no button, but value still holds
        // it, so pressing save without picking anything writes it back unchanged.
        val fadeValue = mSharedPreference!!.loadString("fade_in_time_sec", "30")
        if (null != fadeValue) {
            value = fadeValue
            when (value) {
                "1" -> {
                    // The off option is stored as "1", not as an empty or zero value.
                    mBinding.rdOff.isChecked = true
                }

                "10" -> {
                    mBinding.rd10.isChecked = true
                }

                "20" -> {
                    mBinding.rd20.isChecked = true
                }

                "30" -> {
                    mBinding.rd30.isChecked = true
                }

                "60" -> {
                    mBinding.rd60.isChecked = true
                }

                "120" -> {
                    mBinding.rd120.isChecked = true
                }
            }
        }
        // Registered after the initial check, so restoring the saved button neither logs an event
        // nor changes value. Each later selection overwrites value and logs its label; for
        // example, tapping rd_60 sets "60" and logs "60_min".
        mBinding.radio.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            when (i) {
                R.id.rd_off -> {
                    value = "1"
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "Off")
                }

                R.id.rd_10 -> {
                    value = "10"
                    LogEventManager.logEvent(
                        this,
                        "setting_fade_in_click",
                        "fade_in_type",
                        "10_min"
                    )
                }

                R.id.rd_20 -> {
                    value = "20"
                    LogEventManager.logEvent(
                        this,
                        "setting_fade_in_click",
                        "fade_in_type",
                        "20_min"
                    )
                }

                R.id.rd_30 -> {
                    value = "30"
                    LogEventManager.logEvent(
                        this,
                        "setting_fade_in_click",
                        "fade_in_type",
                        "30_min"
                    )
                }

                R.id.rd_60 -> {
                    value = "60"
                    LogEventManager.logEvent(
                        this,
                        "setting_fade_in_click",
                        "fade_in_type",
                        "60_min"
                    )
                }

                R.id.rd_120 -> {
                    value = "120"
                    LogEventManager.logEvent(
                        this,
                        "setting_fade_in_click",
                        "fade_in_type",
                        "120_min"
                    )
                }
            }
        }
        // Leaves without saving, so the caller receives the default RESULT_CANCELED.
        mBinding.icBack.setOnClickListener {
            finish()
        }
        mBinding.tvSave.setOnClickListener {
            // This is the only place the choice is saved, and RESULT_OK lets the caller tell a
            // save from a back press.
            mSharedPreference?.saveString("fade_in_time_sec", value)
            setResult(RESULT_OK)
            finish()
        }
        loadAdsBanner()
    }

    private fun loadAdsBanner() {
        // When offline, the banner container is hidden rather than left empty for an ad that
        // cannot load.
        if (ConstantNetWork.isNetworkAvailable(this)) {
            adsManager.loadBanner(this, this, mBinding.linBanner)
        } else {
            mBinding.banner.visibility = View.GONE
        }
    }

    /**
     * Applies immersive mode again each time the window regains focus, so the bars are hidden
     * after anything that took focus away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Null-tolerant entry point that forwards the window's decor view to the View overload.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    private fun fullScreenImmersive(view: View) {
        // Hides the status and navigation bars, lays content out behind them and adds sticky
        // immersive, so an edge swipe shows the bars only briefly.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
