/*
 * Lets the user choose a snooze length from fixed radio buttons and stores it under
 * "snooze_duration" as a string of minutes, where "-1" means off. onCreate first loads the stored
 * string, defaulting to "10", and checks the matching button. Only after that does it register the
 * change listener, which updates the pending value and logs an analytics event for each pick. Save
 * writes the pending value and returns RESULT_OK, while Back discards it. Full immersive mode is
 * reapplied each time the window gains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.RadioGroup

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
    private var mSharedPreference: SharedPreference? = null
    /**
     * Pending snooze length in minutes. It starts as "-1", is replaced by the loaded string
     * whenever loadString returns one, and persists only through Save.
     */
    private var value = "-1"

    /**
     * Does nothing when the activity has no window; otherwise it applies the full flag set to the
     * decor view.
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
        // Reduced flag set applied at creation. onWindowFocusChanged applies the full set once the
        // window gains focus.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        mBinding = ActivitySnoozeBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        // With nothing stored, the default "10" checks the 10-minute button. A null result skips
        // the block and leaves value at "-1". A string outside the seven cases checks no button
        // but stays in value and is saved back on Save.
        mSharedPreference!!.loadString("snooze_duration", "10")?.let {
            value = it
            when (it) {
                "5" -> {
                    mBinding.rd5.isChecked = true
                }

                "10" -> {
                    mBinding.rd10.isChecked = true
                }

                "15" -> {
                    mBinding.rd15.isChecked = true
                }
                "20" -> {
                    mBinding.rd20.isChecked = true
                }
                "25" -> {
                    mBinding.rd25.isChecked = true
                }
                "30" -> {
                    mBinding.rd30.isChecked = true
                }
                "-1" -> {
                    mBinding.rdOff.isChecked = true
                }
            }
        }
        // Registered after the buttons are restored, so that step logs nothing. Each branch logs
        // the choice and then records it. Ids are matched by identity, so the order of the
        // branches does not matter.
        mBinding.radio.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // The string stored in each branch must equal a case in the restore block above,
                // or reopening the screen checks no button. For example, "5" set here maps back to
                // rd5.
                R.id.rd_5 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "5_min"
                    )
                    value = "5"
                }

                R.id.rd_15 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "15_min"
                    )
                    value = "15"
                }

                R.id.rd_10 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "10_min"
                    )
                    value = "10"
                }
                R.id.rd_20 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "20_min"
                    )
                    value = "20"
                }
                R.id.rd_25 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "25_min"
                    )
                    value = "25"
                }
                R.id.rd_30 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "30_min"
                    )
                    value = "30"
                }
                // Off is stored as "-1", the same value the restore block maps to rdOff.
                R.id.rd_off -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_snooze_click",
                        "snooze_duration_type",
                        "Off"
                    )
                    value = "-1"
                }
            }
        })

        mBinding.icBack.setOnClickListener {
            finish()
        }
        // mSharedPreference is assigned in onCreate before this listener exists, so the save runs.
        // RESULT_OK tells the caller that the stored duration may have changed.
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("snooze_duration", value)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Reapplies full immersive mode each time the window regains focus, for example after a dialog
     * has taken it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * The LAYOUT_ flags let content draw under the system bars, FULLSCREEN and HIDE_NAVIGATION
     * hide the bars, and IMMERSIVE_STICKY makes a swipe reveal them only briefly.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


}
