/*
 * Lets the user pick how many shakes dismiss an alarm, then writes the choice back to the alarm
 * screen that opened it. The "checkShake" extra picks the target. "create" sends results to
 * NewAlarmScreenActivity's static label and setters, and any other value sends them to
 * EditAlarmScreenActivity's. The minus and plus buttons keep shakeCount between 1 and 50. The done
 * text saves the count, updates the caller's label and finishes. The save icon instead re-applies
 * the caller's current dismiss mode, and full-screen flags are restored whenever the window
 * regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.v1.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.amazic.ads.util.d_2
import com.amazic.ads.util.m_2
import com.bumptech.glide.Glide
import utils.AppPrefs
import utils.LanguageHelper
import utils.NetworkUtil

class AlarmShakeScreenActivity : BaseActivity() {

    /**
     * Set from the intent in onCreate; both click handlers dereference it with !!, so the extra
     * must be present before either button is tapped.
     */
    private var checkShake: String? = ""
    /**
     * Starts at 1, the lowest value the minus button allows, and is shown in the shakeCount
     * TextView.
     */
    private var shakeCount = 1
    /**
     * Passed to setMathLevel on the caller when the done text is tapped.
     */
    private var alarmId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sticky immersive mode with the navigation bar hidden
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Runs before super.onCreate and setContentView so the layout's strings load in the chosen
        // language.
        LanguageHelper.applyLanguage(this.baseContext)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_shake_screen)
        checkShake = intent.getStringExtra("checkShake")
        Log.e("cc", "gngansdgna $checkShake")
        val btnDone: ImageView = findViewById(R.id.btnSaveSimpleAlarm)
        btnDone.setOnClickListener {
            // matches needs the whole string to equal "create", so "create" selects the new-alarm
            // branch and a value like "edit" selects the edit branch.
            if (checkShake!!.matches("create".toRegex())) {
                // Each check compares the caller's label with one mode string (Default, Shake,
                // Math) and passes the matching mode to setDismissMode, so the stored mode follows
                // what the label shows.
                if (NewAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Default).toRegex())
                ) {
                    NewAlarmScreenActivity.getLabelView()!!.text = getString(R.string.Default)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Default))
                }
                if (NewAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Shake).toRegex())
                ) {
                    NewAlarmScreenActivity.getLabelView()!!.text = getString(R.string.Shake)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Shake))
                }
                if (NewAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Math).toRegex())
                ) {
                    NewAlarmScreenActivity.getLabelView()!!.text = getString(R.string.Math)
                    NewAlarmScreenActivity.setDismissMode(getString(R.string.Math))
                }
            } else {
                // The edit screen records the mode as a string resource id through
                // setSelectedStyle instead of the resolved text.
                if (EditAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Default).toRegex())
                ) {
                    EditAlarmScreenActivity.getLabelView()?.text = getString(R.string.Default)
                    EditAlarmScreenActivity.setSelectedStyle(R.string.Default)
                }
                if (EditAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Shake).toRegex())
                ) {
                    EditAlarmScreenActivity.getLabelView()?.text = getString(R.string.Shake)
                    EditAlarmScreenActivity.setSelectedStyle(R.string.Shake)
                }
                if (EditAlarmScreenActivity.getLabelView()?.text!!
                        .matches(getString(R.string.Math).toRegex())
                ) {
                    EditAlarmScreenActivity.getLabelView()?.text = getString(R.string.Math)
                    EditAlarmScreenActivity.setSelectedStyle(R.string.Math)
                }
            }
            finish()
        }
        Glide.with(this).load(R.drawable.ic_shake_gif).into(findViewById<ImageView>(R.id.smile_image))

        // ✅ OnClickListener for decreasing count
        findViewById<ImageView>(R.id.btnMinus).setOnClickListener {
            // At 1 a tap does nothing, so the count never drops below one shake.
            if (shakeCount > 1) {
                shakeCount--
                findViewById<TextView>(R.id.shakeCount).text = shakeCount.toString()
            }
        }

        // ✅ OnClickListener for increasing count
        findViewById<ImageView>(R.id.btnAdd).setOnClickListener {
            // Caps the count at 50: at 49 a tap shows 50, and further taps leave it there.
            if (shakeCount < 50) {
                shakeCount++
                findViewById<TextView>(R.id.shakeCount).text = shakeCount.toString()
            }
        }
        // ✅ Set initial count
        findViewById<TextView>(R.id.shakeCount).text = shakeCount.toString()
        findViewById<TextView>(R.id.tvDone).setOnClickListener {
            // The count is saved through AppPrefs with no alarm id, before the caller is updated
            // and the screen closes.
            AppPrefs.setShakeCount(this, shakeCount)
            if (checkShake!!.matches("create".toRegex())) {
                NewAlarmScreenActivity.setMathLevel(alarmId!!)
                // Shows the Shake mode on the caller's label to reflect the choice just confirmed.
                NewAlarmScreenActivity.getLabelView()!!.text = getString(R.string.Shake)
              finish()
            } else {
                EditAlarmScreenActivity.setMathLevel(alarmId!!)
                EditAlarmScreenActivity.getLabelView()!!.text = getString(R.string.Shake)
                finish()

            }

        }
        // The banner is requested only when a network is available; otherwise its container is
        // hidden so no blank space remains.
        if (NetworkUtil.isNetworkAvailable(this)) {

            d_2
                .p().u(this ,
                    resources.getString(R.string.ads_admob_banner_all), m_2.a)

        }else{
            findViewById<View>(R.id.frBannerTop).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the full flag set each time focus returns, adding layout-fullscreen and
        // status-bar hiding to the two flags set in onCreate.
        if (hasFocus) {
            // Implement Sticky Immersive Mode
            window?.let { setImmersiveMode(it) }
        }
    }

    // Method to enable sticky immersive mode
    private fun setImmersiveMode(window: Window) {
        window.decorView?.let { decorView: View? ->
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

}
