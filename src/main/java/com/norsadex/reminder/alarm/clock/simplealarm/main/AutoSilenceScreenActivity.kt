/*
 * Lets the user choose after how many minutes a ringing alarm goes silent, or turn this off, and
 * stores the choice under "auto_silence". The screen preselects the radio button for the stored
 * value, which defaults to "10". Each change updates the pending value and logs an analytics
 * event. Only Save writes the preference and returns RESULT_OK; back discards the change.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityAutoSilenceBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class AutoSilenceScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAutoSilenceBinding
    private var mSharedPreference: SharedPreference? = null

    /**
     * Pending choice as a string: "5" to "30" for minutes, "-1" for off. It is overwritten by the
     * stored value in onCreate.
     */
    private var value = "-1";
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }

    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * The banner loads only when a network is available; otherwise its container is hidden.
     */
    private fun loadAdsBanner() {
        val isNetWorkAvailable = ConstantNetWork.isNetworkAvailable(this)
        if (isNetWorkAvailable) adsManager.loadBanner(
            this, this, mBinding.linBanner
        ) else mBinding.banner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied to the base context before super.onCreate runs.
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        mBinding = ActivityAutoSilenceBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)

        mSharedPreference = SharedPreference(this)
        // A stored value outside the listed cases checks no button, yet value keeps it, so Save
        // writes it back unchanged unless the user picks another option.
        val autoSilence = mSharedPreference!!.loadString("auto_silence", "10")
        autoSilence?.let {
            value = it
            when (it) {
                "5" -> mBinding.rd5.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "15" -> mBinding.rd15.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "25" -> mBinding.rd25.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "-1" -> mBinding.rdOff.isChecked = true
            }
        }
        // The listener is attached after the initial check, so preselecting a button does not log
        // an event. Each option logs the same event name and parameter with a per-option label.
        mBinding.radio.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rd_5 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "5_min"
                    )
                    value = "5"
                }

                R.id.rd_10 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "10_min"
                    )
                    value = "10"
                }

                R.id.rd_15 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "15_min"
                    )
                    value = "15"
                }

                R.id.rd_20 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "20_min"
                    )
                    value = "20"
                }

                R.id.rd_25 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "25_min"
                    )
                    value = "25"
                }

                R.id.rd_30 -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "30_min"
                    )
                    value = "30"
                }

                R.id.rd_off -> {
                    LogEventManager.logEvent(
                        this, "setting_silence_click", "auto_silence_type", "Off"
                    )
                    value = "-1"
                }

            }

        }
        mBinding.icBack.setOnClickListener { finish() }
        // Persists the pending value and reports RESULT_OK to the caller; this is the only path
        // that saves.
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("auto_silence", value)
            setResult(Activity.RESULT_OK)
            finish()
        }
        loadAdsBanner()
    }

    /**
     * Full immersive flags are reapplied whenever the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) fullScreenImmersive(window)
    }

}
