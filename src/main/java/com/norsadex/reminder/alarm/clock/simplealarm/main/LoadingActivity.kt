/*
 * Runs once the first-run screens are done: it turns their saved choices into a stored alarm and
 * shows a timed progress bar before leaving. onCreate builds the layout, requests a banner and
 * creates the alarm only on a fresh start. It then drives the bar from 0 to 100 with an animator
 * whose end opens the home screen. onDestroy detaches and cancels that animator, so a destroyed
 * screen never navigates.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityLoadingBinding
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.AlarmValueSound
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.JsonRemoteUtils
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.manager.banner.BannerManager

/**
 * The last step of the first run: creates the first alarm from what SetTimeActivity (time),
 * SoundActivity (tone) and MissionActivity (dismiss mission) left in their companions, fills the
 * progress bar, then opens the home screen.
 */
class LoadingActivity : BaseActivity() {
    private lateinit var binding: ActivityLoadingBinding
    private val alarms: IAlarmsManager by globalInject()
    var bannerManager: BannerManager? = null
    private var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the navigation bar in sticky immersive mode before super.onCreate. A swipe shows
        // the bar only briefly.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        SystemUtil.setLocale(baseContext)
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAdsBanner()
        LogEventManager.logEvent(this, "first_loading_view")
        // A re-created screen (e.g. after rotation) has already made the alarm.
        if (savedInstanceState == null) {
            createFirstAlarm()
        }
        binding.progress.max = 100
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = LOADING_MILLIS
            // ofInt animates Ints, so the cast holds, and each frame sets the bar to a value in
            // 0..100 matching max.
            addUpdateListener { binding.progress.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Skips navigation if the screen is already closing, for example after the
                    // user backed out.
                    if (!isFinishing) openHome()
                }
            })
            start()
        }
    }

    private fun createFirstAlarm() {
        var hour = SetTimeActivity.hour
        // The 12-hour wheels give 1..12 with AM/PM: 12 AM is 0 h, 1 PM is 13 h, 12 PM stays 12.
        if (!DateFormat.is24HourFormat(this)) {
            hour %= 12
            if (SetTimeActivity.isAmOrPm == "PM") hour += 12
        }
        val minute = SetTimeActivity.minute
        val style = MissionActivity.saveStyleOff
        // createNewAlarm stores a new alarm. edit then replaces its value with the chosen time
        // wrapped by AlarmValueSound, and the result of saveStyleOffUpdate becomes the stored
        // value.
        alarms.createNewAlarm().edit {
            AlarmValueSound(copy(hour = hour, minutes = minute))
                .saveStyleOffUpdate(style)
        }
        LogEventManager.logEvent(this, "first_set_alarm_success")
    }

    private fun openHome() {
        // The remote flag picks Main2Activity or MainActivity as home, and finish removes the
        // loading screen from the back stack.
        startActivity(
            if (JsonRemoteUtils.checkRemote("Test_sleep_sound_16_01_24")) Intent(this, Main2Activity::class.java)
            else Intent(this, MainActivity::class.java)
        )
        finish()
    }

    private fun loadAdsBanner() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(this, this, binding.linBanner)
        } else {
            // Offline, the banner container is removed from the layout rather than left empty.
            binding.banner.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Listeners are removed first because cancel also delivers onAnimationEnd, which would
        // otherwise call openHome from a destroyed screen.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * The bar fills in three seconds, about one percent every 30 ms.
         */
        private const val LOADING_MILLIS = 3000L
    }
}
