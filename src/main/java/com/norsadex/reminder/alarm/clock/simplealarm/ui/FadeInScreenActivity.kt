/*
 * Lets the user pick an alarm fade-in time from six radio buttons and stores it as a string under
 * "fade_in_time_sec". On create, the stored value (default "30") is read into value, and the
 * matching radio is checked. Each radio change overwrites value and logs a click event. Only Save
 * writes value back and returns RESULT_OK. Back just finishes. Focus gains keep the screen in
 * sticky immersive mode.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityFadeInBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class FadeInScreenActivity : BaseActivity() {

    private lateinit var mBinding: ActivityFadeInBinding
    private var mSharedPreference: SharedPreference? = null
    /**
     * Pending choice as a string; "1" is what the Off radio stores. It is replaced by the loaded
     * preference in onCreate.
     */
    private var value = "1"

    /**
     * Window overload of fullScreenImmersive; does nothing when the window or its decor view is
     * null.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)

        // Hides the navigation bar before the layout is set. onWindowFocusChanged later applies
        // the full flag set.
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        mBinding = ActivityFadeInBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        /*De set kiem tra gia tri nao da dc luu trong SharedPreferences*/
        (mSharedPreference?.loadString("fade_in_time_sec", "30"))?.let {
            // A stored string outside the six listed leaves every radio unchecked, but it stays in
            // value and is saved again unless the user picks a radio.
            value = it
            when (it) {
                "1" -> mBinding.rdOff.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "60" -> mBinding.rd60.isChecked = true
                "120" -> mBinding.rd120.isChecked = true
            }
        }
        /*De ghi nhận sự kiện khi chon thoi gian*/
        mBinding.radio.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rd_off -> {
                    value = "1"
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "Off")
                }

                R.id.rd_10 -> {
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "10_min")
                    value = "10"
                }

                R.id.rd_20 -> {
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "20_min")
                    value = "20"
                }

                R.id.rd_30 -> {
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "30_min")
                    value = "30"
                }

                R.id.rd_60 -> {
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "60_min")
                    value = "60"
                }

                R.id.rd_120 -> {
                    LogEventManager.logEvent(this, "setting_fade_in_click", "fade_in_type", "120_min")
                    value = "120"
                }
            }
        }

        mBinding.icBack.setOnClickListener {
            finish()
        }

        mBinding.tvSave.setOnClickListener {
            // Nothing is persisted before this tap; leaving through icBack discards any radio
            // change.
            mSharedPreference?.saveString("fade_in_time_sec", value)
            setResult(RESULT_OK)
            finish()
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on each focus gain so the bars are hidden again after the system shows them,
        // for example after a dialog closes.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * The LAYOUT flags lay content out as if the bars were absent, so it does not shift when they
     * appear. IMMERSIVE_STICKY lets a swipe show the bars briefly before they auto-hide.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =  (
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
