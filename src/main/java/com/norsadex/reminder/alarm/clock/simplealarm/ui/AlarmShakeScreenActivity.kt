/*
 * Lets the user pick a shake count from 1 to 50 and hands the shake choice back to the alarm
 * screen that opened it. The "checkShake" intent extra picks the target: any value containing
 * "create" routes to CreateActivity's static status and setters, and anything else routes to
 * EditActivity's. Save stores the count through SharedPreference, passes progressSave on and sets
 * the target's status to the Shake label. Back instead rewrites the target's status label and
 * calls its setSaveStyleOff. The screen runs immersive, with system-bar flags set in onCreate and
 * set again whenever the window regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityAlarmShakeScreenBinding
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide

class AlarmShakeScreenActivity : BaseActivity() {
    /**
     * progressSave is never reassigned in this class, so saving always passes 0 to setSaveMath.
     */
    private var progressSave: Int? = 0
    private var checkScreen: String? = ""
    /**
     * Current shake count shown in tvCount; it starts at 1 and the buttons keep it within 1..50.
     */
    var count = 1
    lateinit var binding: ActivityAlarmShakeScreenBinding
    /**
     * Only wires the two buttons: each click moves count by one and redraws tvCount, and a click
     * at a bound does nothing, e.g. increase at 50 leaves 50.
     */
    private fun countNumber() {
        binding.imReduce.setOnClickListener {
            if (count > 1) {
                count--
                binding.tvCount.text = count.toString()
            }
        }
        binding.imIncrease.setOnClickListener {
            if (count < 50) {
                count++
                binding.tvCount.text = count.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmShakeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back and save handlers dereference this with !!, so a launch without the
        // "checkShake" extra throws on the first such click.
        checkScreen = intent.getStringExtra("checkShake")
        binding.icBack.setOnClickListener {
            // The checks below are separate ifs, not else-ifs, and each label string is used as a
            // regex pattern matched anywhere in the text; if the status holds several labels, the
            // last match (Math, then Shake, then Default) decides the final text.
            if (checkScreen!!.contains(Regex("create"))) {
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Default)))) {
                    CreateActivity.status!!.text = getString(R.string.Default)
                    CreateActivity.setSaveStyleOff(getString(R.string.Default))
                }
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Shake)))) {
                    CreateActivity.status!!.text = getString(R.string.Shake)
                    CreateActivity.setSaveStyleOff(getString(R.string.Shake))
                }
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Math)))) {
                    CreateActivity.status!!.text = getString(R.string.Math)
                    CreateActivity.setSaveStyleOff(getString(R.string.Math))
                }
            } else {
                // EditActivity.setSaveStyleOff is given the string resource id, whereas
                // CreateActivity.setSaveStyleOff above is given the resolved string.
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Default)))) {
                    EditActivity.status?.text = getString(R.string.Default)
                    EditActivity.setSaveStyleOff(R.string.Default)
                }
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Shake)))) {
                    EditActivity.status?.text = getString(R.string.Shake)
                    EditActivity.setSaveStyleOff(R.string.Shake)
                }
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Math)))) {
                    EditActivity.status?.text = getString(R.string.Math)
                    EditActivity.setSaveStyleOff(R.string.Math)
                }
            }
            finish()
        }
        Glide
            .with(this)
            .load(
                R.drawable.ic_shake_gif
            )
            .into(binding.imShake)
        // Attaches the count listeners, then seeds tvCount with the starting count of 1.
        countNumber()
        binding.tvCount.text = count.toString()
        saveShake()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applies the immersive flags again each time focus returns, e.g. after a dialog
            // closes.
            fullScreenImmersive(window)
        }
    }
    /**
     * Unwraps the window's decor view and does nothing if the window or its decor view is null.
     */
    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let {
            fullScreenImmersive(it)
        }
    }

    private fun fullScreenImmersive(view: View) {
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        view.systemUiVisibility = uiOptions
    }
    private fun saveShake() {
       // The count is stored before the target check, so it is saved whichever screen launched
       // this one.
       binding.btnSaveShake.setOnClickListener {
           SharedPreference.increaseCountShake(this,count)
           if (checkScreen!!.contains(Regex("create"))) {
               CreateActivity.setSaveMath(progressSave!!)
               CreateActivity.status!!.text = getString(R.string.Shake)
               finish()
           }
           else {
               EditActivity.setSaveMath(progressSave!!)
               EditActivity.status!!.text = getString(R.string.Shake)
               finish()
           }
       }
    }
}
