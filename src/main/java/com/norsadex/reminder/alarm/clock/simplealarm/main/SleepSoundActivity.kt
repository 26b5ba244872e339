/*
 * Shows a sleep-sound summary screen and routes taps from it to a sleep timer screen, to sound
 * playback, or back. Each time the screen resumes it reads the saved cover image, sound name and
 * duration from the "SLEEP_SOUND" preferences and renders them. A banner ad loads only when the
 * network is available. The banner manager is kept so that both navigation taps can ask it to
 * reload. Immersive full-screen flags are set in onCreate and onResume and again whenever the
 * window regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide

class SleepSoundActivity : BaseActivity() {
    lateinit var binding: ActivitySleepSoundBinding
    /**
     * Stays null when loadAdsBanner runs offline, so the safe calls in the click handlers then do
     * nothing ad-related.
     */
    var bannerManager: BannerManager? = null

    /**
     * Null-guarded overload that forwards the window's decor view to the View overload, which sets
     * the full flag set.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    private fun loadAdsBanner() {
        if (ConstantNetWork.isNetworkAvailable(this)) {
            val linBanner = binding.linBanner
            bannerManager = adsManager.loadBanner(this, this,linBanner)
        } else {
            // When offline the banner container is hidden instead of being left as empty space.
            binding.banner.visibility = View.GONE
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUtil.setLocale(baseContext)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ActivitySleepSoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogEventManager.logEvent(this, "sleep_sound_view")
        loadAdsBanner()
        binding.imageView13.setOnClickListener {
            finish()
        }
        binding.cardView2.setOnClickListener {
            // Asks the banner to reload before another screen is opened on top of this one.
            bannerManager?.setReloadAds()

            startActivity(Intent(this, SleepActivity::class.java))
            LogEventManager.logEvent(this, "sleep_sound_timer_click")
        }
        binding.tvStart.setOnClickListener {
            bannerManager?.setReloadAds()
            startActivity(Intent(this, RunSleepSoundActivity::class.java))
            LogEventManager.logEvent(this, "sleep_sound_start_click")
        }
    }

    override fun onResume() {
        super.onResume()
        // These values are read in onResume rather than onCreate, so changes saved while another
        // screen was in front show up when this one returns.
        val image = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getString(
            "IMAGE_2",
            DataSource.BASE_URL + "icon_sound/mix_spring_rain.jpg"
        )
        val name = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getString(
            "NAME",
            resources.getString(R.string.sound_name_rain)
        )
        // TIME is a count of minutes and defaults to 60; for example, 135 gives hour 2 and min 15,
        // and the default gives 1 and 0.
        val time = getSharedPreferences("SLEEP_SOUND", MODE_PRIVATE).getInt("TIME", 60)
        val hour = time / 60
        val min = time % 60
        binding.tvTime.text =
            "$name : $hour ${resources.getString(R.string.hour3)} $min ${resources.getString(R.string.min)}"
        Glide.with(this)
            .load(image)
            .into(binding.imageView14)
        // Reapplies the reduced flag pair, because the bars can reappear while the activity is not
        // in the foreground.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    /**
     * Lays content out behind the status and navigation bars and hides both bars; sticky mode
     * brings them back only briefly after a swipe.
     */
    private fun fullScreenImmersive(view: View) {
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        view.systemUiVisibility = uiOptions
    }
}
