/*
 * Shows a screen for choosing one of four bundled alarm sounds, storing the choice in a companion
 * field and letting the user preview it before moving on. Each row's click handler calls
 * background, which highlights that row, shows its play button and wires the button to toggle
 * looping playback through the single MediaPlayer held by the activity. The next button opens
 * MissionActivity, stops and releases the player and finishes; onDestroy repeats that cleanup.
 * Banner ads load only when a network is available, and immersive fullscreen is applied again
 * whenever the window regains focus.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.Window
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivitySoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.ads.util.manager.banner.BannerManager

class SoundActivity : BaseActivity() {
    companion object {
        /**
         * Holds the asset path of the chosen sound and keeps this default until a row is tapped;
         * as a companion field it outlives any single instance of the activity.
         */
        var ringtone: String = "ringtone/ringtone_4.mp3"
    }

    private lateinit var binding: ActivitySoundBinding
    var bannerManager: BannerManager? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * This field and rootOldView track the previously selected play button and row so background
     * can reset them when another row is picked; both are null before the first selection.
     */
    private var playOldView: View? = null
    private var rootOldView: View? = null
    var afd: AssetFileDescriptor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        SystemUtil.setLocale(baseContext)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)


        LogEventManager.logEvent(this, "first_set_sound_view")

        loadAdsBanner()

        // Each row passes its own play icon and asset path; the logged sound_type label is chosen
        // separately from the file name.
        binding.btnRoot1.setOnClickListener {
            background(binding.btnRoot1, binding.imageView2, "ringtone/ringtone_1.mp3")
            LogEventManager.logEvent(
                this, "first_set_sound_view", "sound_type", "ringtone"
            )

        }
        binding.btnRoot2.setOnClickListener {
            background(binding.btnRoot2, binding.imageView4, "ringtone/ringtone_2.mp3")
            LogEventManager.logEvent(
                this, "first_set_sound_view", "sound_type", "morning_joy"
            )
        }
        binding.btnRoot3.setOnClickListener {
            background(binding.btnRoot3, binding.imageView6, "ringtone/ringtone_3.mp3")
            LogEventManager.logEvent(
                this, "first_set_sound_view", "sound_type", "natural_sound"
            )
        }
        binding.btnRoot4.setOnClickListener {
            background(binding.btnRoot4, binding.imageView8, "ringtone/ringtone_4.mp3")
            LogEventManager.logEvent(
                this, "first_set_sound_view", "sound_type", "airhorn"
            )

        }
        // The player is stopped and released here, and onDestroy repeats the same calls inside a
        // try/catch.
        binding.tvNext.setOnClickListener {
            val intent = Intent(this, MissionActivity::class.java)
            startActivity(intent)
            mediaPlayer?.stop()
            mediaPlayer?.release()
            finish()
        }
    }

    fun background(view: View, playNewView: View, path: String) {
        // The path is recorded before the early return, so tapping the row that is already
        // selected writes the same value again.
        ringtone = path
        // Tapping the current row again leaves the highlight and any running preview as they are.
        if (view == rootOldView) {
            return
        } else {
            view.setBackgroundResource(R.drawable.ic_br_sound_2)
            playOldView?.visibility = View.INVISIBLE
            rootOldView?.setBackgroundResource(R.drawable.ic_br_sound_1)
            playNewView.visibility = View.VISIBLE
            binding.tvNext.visibility = View.VISIBLE
            playOldView = playNewView
            rootOldView = view
            // Switching rows stops the old preview without releasing it; the next play tap
            // releases it before it creates a fresh player.
            mediaPlayer?.stop()
            playNewView.setBackgroundResource(R.drawable.ic_play_sound)
            // Toggles preview playback of the selected ringtone
            playNewView.setOnClickListener {
                // Pausing discards the player and leaves a fresh, unprepared one, so the next tap
                // plays the sound from the start instead of resuming.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                    playNewView.setBackgroundResource(R.drawable.ic_play_sound)
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer()
                } else {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer()

                    playNewView.setBackgroundResource(R.drawable.ic_pause_sound)
                    // openFd works only on assets stored uncompressed; the descriptor can be
                    // closed once setDataSource returns.
                    afd = assets.openFd(path)
                    mediaPlayer?.setDataSource(
                        afd!!.fileDescriptor, afd!!.startOffset, afd!!.length
                    )
                    afd?.close()
                    // Looping keeps the preview running until it is tapped again or the screen
                    // closes; prepare blocks the main thread until the asset is ready.
                    mediaPlayer?.isLooping = true
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                }
            }
        }
    }


    private fun loadAdsBanner() {
        // With no network, the banner container is hidden rather than left empty.
        if (ConstantNetWork.isNetworkAvailable(this)) {
            bannerManager = adsManager.loadBanner(this, this, binding.linBanner)
        } else {
            findViewById<View>(R.id.banner).visibility = View.GONE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system can clear immersive flags, for example when the bars are revealed or a dialog
        // takes focus, so they are set again each time focus returns.
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }


    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let { fullScreenImmersive(it) }
    }

    private fun fullScreenImmersive(view: View) {
        // Adds layout flags to the flags set in onCreate, so content is laid out behind the hidden
        // bars instead of being resized.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

}
