/*
 * Lets the user choose a snooze duration with radio buttons and stores it as a minute string under
 * "snooze_duration", where "-1" means Off. onCreate loads the stored value, with "10" as the
 * default, checks the matching button and seeds the pending value. After that the change listener
 * updates the pending value and logs the choice. Only Save writes the value back, then sets
 * RESULT_OK and finishes, while Back closes the screen without saving. A banner ad loads when
 * online, and immersive flags are reapplied whenever the window regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.view.View
import android.view.Window

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySnoozeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class SnoozeScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySnoozeBinding
    /**
     * Holds the pending choice as a minute string or "-1" for Off; it reaches storage only through
     * the Save button.
     */
    private var value: String = "-1"
    private var mSharedPreference: SharedPreference? = null

    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        mBinding = ActivitySnoozeBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        // Gives "10" when nothing has been saved, so a first visit shows 10 minutes as checked.
        val string = mSharedPreference!!.loadString("snooze_duration", "10")
        // If loadString returns null, value stays "-1" and no radio button is checked.
        if (string != null) {
            value = string
            // The buttons are checked before the listener is attached, so restoring the saved
            // choice logs no event. A stored string outside these seven cases leaves every button
            // unchecked, but it is still kept in value and written back unchanged if Save is
            // pressed without a new choice.
            when (string) {
                "5" -> mBinding.rd5.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "15" -> mBinding.rd15.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "25" -> mBinding.rd25.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "-1" -> mBinding.rdOff.isChecked = true
            }
        }

        // Maps each button id to its minute string and logs the choice; the group parameter is
        // unused.
        mBinding.radio.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rd_10 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","10_min")
                    value = "10"
                }

                R.id.rd_15 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","15_min")
                    value = "15"
                }

                R.id.rd_20 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","20_min")
                    value = "20"
                }

                R.id.rd_25 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","25_min")
                    value = "25"
                }

                R.id.rd_30 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","30_min")
                    value = "30"
                }

                R.id.rd_5 -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","5_min")
                    value = "5"
                }

                R.id.rd_off -> {
                    LogEventManager.logEvent(this, "setting_snooze_click", "snooze_duration_type","Off")
                    value = "-1"
                }
            }
        }
        // Finishing without setResult leaves the default cancelled result and throws away any
        // unsaved choice.
        mBinding.icBack.setOnClickListener { finish() }
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("snooze_duration", value)
            // RESULT_OK tells a caller that used an activity-result launcher that a new duration
            // was stored.
            setResult(RESULT_OK)
            finish()
        }
        loadAdsBanner()

    }

    private fun loadAdsBanner() {
        val check = ConstantNetWork.isNetworkAvailable(this)
        if (check) {
            val linBanner = mBinding.linBanner
            // The returned banner manager is discarded, so this screen never asks for an ad
            // reload.
            adsManager.loadBanner(this,this,linBanner)
        } else {
            mBinding.banner.visibility = View.GONE
        }


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Sets the same full immersive flag set as the sleep-sound screen: layout behind both bars,
     * both bars hidden, and sticky reveal on swipe.
     */
    private fun fullScreenImmersive(view: View) {
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        view.systemUiVisibility = uiOptions
    }

}
