/*
 * Lets the user choose how long before an alarm the pre-alarm fires, stored as a minutes string
 * under "prealarm_duration" where "-1" means off. onCreate reads the stored value, checks the
 * matching radio button and then wires a listener that only updates the in-memory `value` (logging
 * an analytics event per choice). Nothing is persisted until Save, which writes `value` and
 * returns RESULT_OK. The back icon finishes without writing. The window is kept in immersive
 * full-screen mode, set once in onCreate and re-applied by the two fullScreenImmersive overloads
 * whenever the window gains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityPreeAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class PreeAlarmScreenActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPreeAlarmBinding
    private var mSharedPreference: SharedPreference? = null
    /**
     * Pending selection written on Save. It is replaced by the stored string in onCreate, so "-1"
     * (off) only survives if nothing could be loaded.
     */
    private var value = "-1"
    /**
     * Window overload: a null window is a no-op; otherwise it delegates to the View overload on
     * the decor view.
     */
    private fun fullScreenImmersive(w: Window?) {
        if (w == null) {
            return
        }
        val decorView: View = w.getDecorView()
        fullScreenImmersive(decorView)
    }

    private fun loadAdsBanner() {
        ConstantNetWork.isNetworkAvailable(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemUtil.setLocale(baseContext)
        // Hides the navigation bar from the first frame; onWindowFocusChanged later applies the
        // fuller flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        super.onCreate(savedInstanceState)
        mBinding = ActivityPreeAlarmBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)
        mSharedPreference = SharedPreference(this)
        // Default "30" means a first visit shows the 30-minute option checked, and Save would
        // write "30".
        val s = mSharedPreference?.loadString("prealarm_duration", "30")
        if (s != null) {
            value = s
            // A stored string outside these six leaves no button checked. `value` still holds it,
            // so Save writes it back unchanged unless the user picks one.
            when (s) {
                "-1" -> mBinding.rdOff.isChecked = true
                "10" -> mBinding.rd10.isChecked = true
                "20" -> mBinding.rd20.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "45" -> mBinding.rd45.isChecked = true
                "60" -> mBinding.rd60.isChecked = true
            }
        }
        // Registered after the initial isChecked call above, so restoring the saved choice does
        // not log a click event or overwrite `value`.
        mBinding.radio.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rd_10 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "10_min"
                    )
                    value="10"
                }
                R.id.rd_20 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "20_min"
                    )
                    value="20"
                }
                R.id.rd_30 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "30_min"
                    )
                    value="30"
                }
                R.id.rd_45 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "45_min"
                    )
                    value="45"
                }
                R.id.rd_60 -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "60_min"
                    )
                    value="60"
                }
                R.id.rd_off -> {
                    LogEventManager.logEvent(
                        this,
                        "setting_pre-alarm_click",
                        "pre_alarm_type",
                        "Off"
                    )
                    value = "-1"
                }
            }
        }
        // Leaves without saving and without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        mBinding.icBack.setOnClickListener(View.OnClickListener { finish() })
        // Only this path persists the choice; the caller can detect it through RESULT_OK.
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("prealarm_duration", value)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Re-applies the flags each time focus returns, since the bars can reappear while the window
     * is not focused.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val w = window
            fullScreenImmersive(w)
        }
    }

    /**
     * Lays content out behind the status and navigation bars, hides both, and with
     * IMMERSIVE_STICKY lets a swipe show them only temporarily.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
