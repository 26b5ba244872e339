/*
 * Settings screen for the skip-notification time, stored under "skip_notification_time" as a
 * string: "-1" for off, or 15, 30, 60, 120 or 180 minutes. onCreate reads the saved value and
 * checks the matching radio button. Changing the selection only updates the in-memory value and
 * logs an event. Save writes the value and returns RESULT_OK; back finishes without writing, so
 * the caller gets the default RESULT_CANCELED.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySkipAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharePrefUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class SkipAlarmScreenActivity : BaseActivity() {

    private  lateinit var mBinding : ActivitySkipAlarmBinding
    /**
     * The pending choice. It starts at "-1" (off) and is replaced by the stored value when one is
     * loaded.
     */
    private var value : String ="-1"
    private var mSharedPreference: SharedPreference? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Unlike the other screens, the locale is applied before super.onCreate.
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)

        // Set the flag to enter immersive mode
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        mBinding = ActivitySkipAlarmBinding.inflate(layoutInflater)
        SharePrefUtils.hidebottom(this)
        setContentView(mBinding.root)

        mSharedPreference = SharedPreference(this)
        // When the stored string matches no case, no radio is checked, but value still holds it,
        // so saving without a change writes it back unchanged.
        val mValue = mSharedPreference!!.loadString("skip_notification_time", "-1")
        if (mValue != null) {
            value = mValue
            when (mValue) {
                "-1" -> mBinding.rdOff.isChecked = true
                "15" -> mBinding.rd15.isChecked = true
                "30" -> mBinding.rd30.isChecked = true
                "60" -> mBinding.rd1.isChecked = true
                "120" -> mBinding.rd2.isChecked = true
                "180" -> mBinding.rd3.isChecked = true
            }
        }

       // Each button maps to a number of minutes as a string; for example, rd_2 gives "120", which
       // is 2 hours.
       mBinding.radio.setOnCheckedChangeListener { group, checkedId ->
           when(checkedId) {
               R.id.rd_off ->  {
                    value ="-1"
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "Off")
               }
                R.id.rd_15 ->  {
                    value ="15"
                    LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "15_min")
                }
               R.id.rd_30 ->  {
                   value ="30"
                   LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "30_min")
               }
               R.id.rd_1 ->  {
                   value ="60"
                   LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "1_hour")
               }
               R.id.rd_2 ->  {
                   value ="120"
                   LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "2_hour")
               }
               R.id.rd_3 ->  {
                   value ="180"
                   LogEventManager.logEvent(this, "setting_skip_notification_click", "skip_type", "3_hour")
               }

           }
       }

        mBinding.icBack.setOnClickListener {
            finish()
        }
        // Only this button persists the choice; RESULT_OK tells the caller that the setting may
        // have changed.
        mBinding.tvSave.setOnClickListener {
            mSharedPreference?.saveString("skip_notification_time", value)
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Without a network connection, the banner area is hidden instead of requesting an ad.
        val adRequest = ConstantNetWork.isNetworkAvailable(this)
        if (adRequest!!) adsManager.loadBanner(this, this, mBinding.linBanner)
        else  mBinding.banner.visibility = View.GONE

    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Re-enter immersive mode when the window gains focus
            fullScreenImmersive(window)
        }
    }

    /**
     * A null window or decor view leaves the flags unchanged.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let {
            fullScreenImmersive(it)
        }
    }

    /**
     * Applies the same immersive flags as the other screens, hiding both the status bar and the
     * navigation bar.
     */
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

}
