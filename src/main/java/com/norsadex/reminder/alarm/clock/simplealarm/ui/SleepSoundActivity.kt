/*
 * Hub screen for sleep sounds that shows the chosen sound's image, name and duration, and opens
 * the timer screen or the player. onCreate wires the buttons and logs a view event. onResume
 * rereads the SLEEP_SOUND preferences each time the screen comes back to the foreground, so values
 * changed while it was hidden are shown without recreating the activity. Immersive flags are set
 * in onCreate, set again in onResume, and applied in full on each focus gain.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide

class SleepSoundActivity : BaseActivity() {
    lateinit var binding: ActivitySleepSoundBinding

    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            val decorView = window.decorView
            fullScreenImmersive(decorView)
        }
    }

    private fun loadAdsBanner() {
        ConstantNetWork.isNetworkAvailable(this)
    }

    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtil.setLocale(baseContext)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ActivitySleepSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Logged once per activity creation, not on each return from the child screens.
        LogEventManager.logEvent(this, "sleep_sound_view")
        binding.imageView13.setOnClickListener { finish() }
        // Neither button finishes this screen, so pressing Back in the child activity returns here
        // and triggers onResume, which refreshes the summary.
        binding.cardView2.setOnClickListener {
            startActivity(Intent(this, SleepActivity::class.java))
            LogEventManager.logEvent(this, "sleep_sound_timer_click")
        }
        binding.tvStart.setOnClickListener {
            startActivity(Intent(this, RunSleepSoundActivity::class.java))
            LogEventManager.logEvent(this, "sleep_sound_start_click")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each key has a fallback, so on a first launch, before anything is stored, the screen
        // still shows a default picture and the rain sound name.
        val image =
            getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getString(
                "IMAGE_2",
                "http://203.0.113.10/app/AlarmClock/icon_sound/mix_spring_rain.jpg"
            )
        val name = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getString(
            "NAME",
            resources.getString(R.string.sound_name_rain)
        )
        // TIME holds a total in minutes and defaults to 60. It is split into whole hours and
        // leftover minutes, so 90 shows as 1 hour 30 min and 60 shows as 1 hour 0 min.
        val time = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getInt("TIME", 60)
        val hour = time / 60
        val min = time % 60
        binding.tvTime.text =
            name + " : " + hour + " " + resources.getString(R.string.hour3) + " " + min + " " + resources.getString(R.string.min)
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(image).into(binding.imageView14)
        // Repeats the reduced flag set on every resume, because onCreate applies it only once.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Applies the full immersive flag set whenever the window gains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

}
