/*
 * Lets the user choose how many minutes pass before an alarm auto-silences, or turn the feature
 * off, and persists that choice. onCreate reads the "auto_silence" preference, defaulting to "10",
 * and checks the matching radio button. Changes in the radio group log an analytics event and
 * update the pending value. Only the save button writes that value back and returns RESULT_OK,
 * while back discards it. Immersive system-bar flags are set in onCreate and set again on each
 * focus gain.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityAutoSilenceBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class AutoSilenceScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAutoSilenceBinding
    private var mSharedPreference: SharedPreference? = null
    /**
     * Pending selection, held as a minute count in string form with "-1" meaning off; it reaches
     * preferences only on save.
     */
    private var value: String = "-1"
    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        mBinding = ActivityAutoSilenceBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        // Because the default is "10", a first run shows the 10-minute option checked.
        val valueString = mSharedPreference!!.loadString("auto_silence", "10")
        if (valueString != null) {
            // value takes the stored string even when no case below matches, so a stored "7"
            // leaves no button checked but is written back unchanged if saved without a new pick.
            value = valueString
            when (valueString) {
                "5" -> mBinding.rd5.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "15" -> mBinding.rd15.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "25" -> mBinding.rd25.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "-1" -> mBinding.rdOff.isChecked = true
            }
        }
        // The listener is attached after the initial check above, so restoring the saved choice
        // logs no event; only later changes log one.
        mBinding.radio.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each branch logs the same event name with a per-option label, then records the
                // minutes as a string.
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
                    // Off is stored as "-1", the same value the loading code maps to rdOff.
                    value = "-1"
                }
            }
        }

        // Finishes without saving or setting a result, so the caller receives the default
        // RESULT_CANCELED.
        mBinding.icBack.setOnClickListener { finish() }

        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("auto_silence", value)
            // RESULT_OK signals to the launching screen that a value was saved.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Applies the immersive flags again each time the window regains focus.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let {
            fullScreenImmersive(it)
        }
    }

    /**
     * Combines the hide flags with the layout flags so the content is laid out behind the hidden
     * status and navigation bars.
     */
    private fun fullScreenImmersive(view: View) {
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        view.systemUiVisibility = uiOptions
    }
}
