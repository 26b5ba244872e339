/*
 * Lets the user pick a shake count for an alarm and hands that choice back to whichever screen
 * opened it. The launching screen sets the intent extra "checkShake"; a value containing "create"
 * sends results to CreateActivity, and anything else sends them to EditActivity. onCreate reads
 * the extra, wires the counter, save and back handlers, and starts the banner. Save and back both
 * write into the opener's shared static fields before finishing. The opener then reads those
 * fields when it resumes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.os.Bundle
import android.view.View
import android.view.Window

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityAlarmShakeScreenBinding
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide

class AlarmShakeScreenActivity : BaseActivity() {

    /**
     * Holds the "checkShake" extra; the save and back handlers use !! on it, so the extra must be
     * present before either button is tapped.
     */
    private var checkScreen: String? = ""
    lateinit var binding: ActivityAlarmShakeScreenBinding
    /**
     * Shake count chosen by the user, kept between 1 and 50 by countNumber and shown in tvCount.
     */
    var count: Int = 1
    private var progressSave: Int? = 0

    /**
     * Steps the count by one in each direction and clamps it to 1..50; taps past either end are
     * ignored. For example, at 50 another increase leaves both count and tvCount unchanged.
     */
    private fun countNumber() {
        binding.imReduce.setOnClickListener {
            if (count > 1) {
                count -= 1
                binding.tvCount.text = count.toString()
            }
        }
        binding.imIncrease.setOnClickListener {
            if (count < 50) {
                count += 1
                binding.tvCount.text = count.toString()
            }
        }

    }

    /**
     * Reapplies full immersive mode through the window's decor view; a null window or decor view
     * does nothing.
     */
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
     * Loads the banner into linBanner only when a network is reachable; otherwise the whole banner
     * area is hidden.
     */
    private fun loadAdsBanner() {
        val isNetWorkAvailable = ConstantNetWork.isNetworkAvailable(this)
        if (isNetWorkAvailable) adsManager.loadBanner(
            this, this, binding.linBanner
        ) else binding.banner.visibility = View.GONE
    }

    /**
     * Stores the count, then marks the opener's status label as Shake and passes progressSave to
     * its saveMath before closing.
     */
    private fun saveShake() {
        binding.btnSaveShake.setOnClickListener {

            SharedPreference.increaseCountShake(this, count)

            if (checkScreen!!.contains("create")) {
                CreateActivity.saveMath = progressSave!!
                CreateActivity.status!!.text = getString(R.string.Shake)
                finish()
            } else {
                EditActivity.saveMath = progressSave!!
                EditActivity.status!!.text = getString(R.string.Shake)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only two flags are set here, before super.onCreate; the full set is applied once the
        // window gains focus.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmShakeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        checkScreen = intent.getStringExtra("checkShake")
        binding.icBack.setOnClickListener {
            // Back does not save the count. It rewrites the opener's status text to the exact
            // resource string it already contains and records that style in saveStyleOff. The
            // checks run in order Default, Shake, Math, so if the text matches several, the last
            // match wins.
            if (checkScreen!!.contains("create")) {
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Default)))) {
                    CreateActivity.status!!.text = getString(R.string.Default)
                    getString(R.string.Default).let { it1 -> CreateActivity.saveStyleOff = it1 }
                }
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Shake)))) {
                    CreateActivity.status!!.text = getString(R.string.Shake)
                    getString(R.string.Shake).let { it1 -> CreateActivity.saveStyleOff = it1 }
                }
                if (CreateActivity.status?.text!!.contains(Regex(getString(R.string.Math)))) {
                    CreateActivity.status!!.text = getString(R.string.Math)
                    getString(R.string.Math).let { it1 -> CreateActivity.saveStyleOff = it1 }
                }
            } else {
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Default)))) {
                    EditActivity.status?.text = getString(R.string.Default)
                    // EditActivity's saveStyleOff takes the resource id, while CreateActivity's
                    // takes the resolved string.
                    EditActivity.saveStyleOff = R.string.Default
                }
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Shake)))) {
                    EditActivity.status?.text = getString(R.string.Shake)
                    EditActivity.saveStyleOff = R.string.Shake
                }
                if (EditActivity.status?.text!!.contains(Regex(getString(R.string.Math)))) {
                    EditActivity.status?.text = getString(R.string.Math)
                    EditActivity.saveStyleOff = R.string.Math
                }
            }
            finish()
        }
        // Glide loads the animated drawable into imShake.
        Glide.with(this)
            .load(R.drawable.ic_shake_gif)
            .into(binding.imShake)


        countNumber()
        // Shows the starting value, 1, before any tap.
        binding.tvCount.text = count.toString()
        saveShake()
        loadAdsBanner()

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Immersive flags are set again every time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) fullScreenImmersive(window)

    }
}
