/*
 * Lets the user pick a skip-notification delay from a fixed set of radio buttons and stores it
 * under "skip_notification_time" as a string of minutes, where "-1" means off. onCreate reads the
 * stored string, checks the matching button and then wires a listener that updates the pending
 * value and logs an analytics event for each pick. Only the Save button writes that value and
 * returns RESULT_OK; Back closes without writing. The two fullScreenImmersive overloads hide the
 * system bars whenever the window gains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioGroup

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySkipAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class SkipAlarmScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySkipAlarmBinding
    private var mSharedPreference: SharedPreference? = null
    /**
     * Pending selection, held in minutes as a string. It reaches preferences only on Save, so a
     * pick is lost if the user leaves by Back.
     */
    private var value = "-1"

    /**
     * Does nothing when the activity has no window; otherwise it applies the full flag set to the
     * window's decor view.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            val decorView = window.decorView
            fullScreenImmersive(decorView)
        }
    }

    private fun loadAdsBanner() {
        ConstantNetWork.isNetworkAvailable(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        // Reduced flag set applied at creation so the navigation bar is hidden before the first
        // focus event. onWindowFocusChanged later applies the full set.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        mBinding = ActivitySkipAlarmBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        // The default "-1" selects Off when nothing is stored. value takes the stored string
        // before the match, so an unlisted string such as "45" checks no button but is saved back
        // unchanged if the user presses Save without choosing.
        mSharedPreference!!.loadString("skip_notification_time", "-1")?.let {
            value = it
            when (it) {
                "-1" -> {
                    mBinding.rdOff.isChecked = true
                }

                "15" -> {
                    mBinding.rd15.isChecked = true
                }

                "30" -> {
                    mBinding.rd30.isChecked = true

                }

                "60" -> {
                    mBinding.rd1.isChecked = true
                }

                "120" -> {
                    mBinding.rd2.isChecked = true
                }

                "180" -> {
                    mBinding.rd3.isChecked = true
                }
            }
        }
        // Registered after the initial check above, so restoring the saved choice fires no log
        // event and only later picks by the user reach this listener. An id that is not listed
        // leaves value as it is.
        mBinding.radio.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rd_15 -> {
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "15_min")
                    value = "15"
                }

                R.id.rd_30 -> {
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "30_min")
                    value = "30"
                }

                R.id.rd_2 -> {
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "2_hour")
                    value = "120"
                }

                R.id.rd_off -> {
                    value = "-1"
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "Off")
                }

                R.id.rd_1 -> {
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "1_hour")
                    value = "60"

                }

                R.id.rd_3 -> {
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "3_hour")
                    value = "180"

                }
            }
        })
        mBinding.icBack.setOnClickListener {
            finish()
        }
        // Writes whatever value holds at this moment and signals RESULT_OK. Back skips setResult,
        // which leaves the default canceled result, so the caller can tell a save from a
        // dismissal.
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("skip_notification_time", value)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Reapplies full immersive mode each time the window regains focus, for example after another
     * window such as a dialog has taken it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * The LAYOUT_ flags let content draw under the bars, FULLSCREEN and HIDE_NAVIGATION hide the
     * bars, and IMMERSIVE_STICKY makes a swipe show them only briefly.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
