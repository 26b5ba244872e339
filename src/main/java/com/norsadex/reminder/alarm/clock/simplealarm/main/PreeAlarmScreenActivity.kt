/*
 * Lets the user choose how long before an alarm the pre-alarm fires, and saves that choice under
 * the preference key "prealarm_duration". On creation, the stored string (default "30") checks the
 * matching radio button. Each later change logs an analytics event and updates the pending value,
 * which is written only when Save is tapped; the activity then returns RESULT_OK and finishes,
 * while Back finishes without saving. System bars are kept hidden by reapplying immersive flags
 * each time the window regains focus. A banner ad loads only when a network is available.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityPreeAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class
PreeAlarmScreenActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPreeAlarmBinding
    private var mSharedPreference: SharedPreference? = null
    // Pending selection as a string, where "-1" means off. It starts as the stored value and is
    // persisted only by the Save button.
    private var value = "-1"
    // Delegates to the View overload below; a null window leaves the flags unchanged.
    private fun fullScreenImmersive(window: Window?) {
        window?.apply {
            fullScreenImmersive(decorView)
        }
    }

    private fun loadAdsBanner() {
        val isNetworkAvailable = ConstantNetWork.isNetworkAvailable(this)
        if (isNetworkAvailable) {
            val linBanner: FrameLayout = mBinding.linBanner
            adsManager.loadBanner(this, this, linBanner)
        } else {
            mBinding.banner.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        // Set before super.onCreate and before any content is shown. This smaller set only hides
        // the navigation bar; the full immersive set is applied later on focus.
        window.decorView.systemUiVisibility =View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        mBinding = ActivityPreeAlarmBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)


        mSharedPreference = SharedPreference(this)
        // A stored value outside the listed strings checks no button, but value still holds it, so
        // tapping Save without a change writes it back unchanged.
        mSharedPreference?.loadString("prealarm_duration", "30")?.let {
            value = it
            when (it) {
                "-1" -> mBinding.rdOff.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "45" -> mBinding.rd45.isChecked = true
                "60" -> mBinding.rd60.isChecked = true
            }
        }
        // Registered after the preselection above, so restoring the saved choice fires no
        // analytics event.
        mBinding.radio.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rd_10 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "10_min"
                    )
                    value = "10"
                }

                R.id.rd_20 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "20_min"
                    )
                    value = "20"
                }

                R.id.rd_30 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "30_min"
                    )
                    value = "30"
                }

                R.id.rd_45 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "45_min"
                    )
                    value = "45"
                }

                R.id.rd_60 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "60_min"
                    )
                    value = "60"
                }

                R.id.rd_off -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "Off"
                    )
                    // "-1" matches the off case used when restoring the saved value.
                    value = "-1"
                }

            }


        }
        mBinding.icBack.setOnClickListener {

            finish()
        }
        mBinding.tvSave.setOnClickListener {
            // Writes before finishing so the caller can read the new duration as soon as it sees
            // RESULT_OK.
            mSharedPreference?.saveString("prealarm_duration", value)
            setResult(RESULT_OK)
            finish()
        }
        loadAdsBanner()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplying on every focus gain restores hidden bars after the window has lost focus, for
        // example to a dialog.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(view: View) {
        // The LAYOUT flags let content draw behind the hidden bars, and IMMERSIVE_STICKY makes
        // swiped-in bars hide again by themselves.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}
