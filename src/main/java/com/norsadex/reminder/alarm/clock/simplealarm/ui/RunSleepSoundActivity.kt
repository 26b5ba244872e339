/*
 * Plays a looping sleep sound streamed from a remote server for a stored number of minutes, while
 * showing a live clock and an animated image in immersive full screen. onCreate reads the minutes
 * and sound name from the SLEEP_SOUND preferences, prepares the MediaPlayer asynchronously, starts
 * it once it is ready and schedules stopPlayer for when the timer runs out. A lifecycle coroutine
 * refreshes the clock twice a second. The isPlaying flag, set only when preparation finishes,
 * decides whether stop, pause and resume touch the player.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityRunSleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class RunSleepSoundActivity : BaseActivity() {
    lateinit var binding: ActivityRunSleepSoundBinding
    /**
     * Stays false until the prepared callback, so pause and resume never act on a player that is
     * still preparing.
     */
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var myCoroutineScope: CoroutineScope
    private val handler = Handler()
    /**
     * Timer length in minutes; the default is replaced by the stored value in onCreate.
     */
    private var time = 60
    /**
     * Sound name, for example "rain", which becomes "sounds/rain.ogg".
     */
    private var path = ""


    // Stops the sound when the sleep timer runs out
    private val stopPlayer = Runnable {
        if (isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            isPlaying = false
        }
    }


    /**
     * Does nothing when there is no window.
     */
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    private fun loadAdsBanner() {
        ConstantNetWork.isNetworkAvailable(this)
    }

    private fun setTextCurrentTime() {
        val currentTime = Calendar.getInstance().time
        // 24-hour format, for example 21:05.
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val formattedTime = timeFormat.format(currentTime)
        binding.tvTime.text = formattedTime.toString()
    }

    private fun startUpdatingTime() {
        // The loop ends when this scope is cancelled, which onDestroy does.
        myCoroutineScope.launch {
            while (isActive) {
                setTextCurrentTime()
                // Refreshes every half second, so a minute change shows within 500 ms.
                delay(500L)
            }
        }
    }


    override fun onBackPressed() {
        stopPlaying()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the content is set; onWindowFocusChanged later applies the fuller flag
        // set.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = ActivityRunSleepSoundBinding.inflate(layoutInflater)
        SystemUtil.setLocale(baseContext)

        setContentView(binding.root)
        LogEventManager.logEvent(this@RunSleepSoundActivity, "sleep_view")

        Glide.with(this).asGif().load("http://203.0.113.10/app/AlarmClock/gif/sleep.gif")
            .into(binding.imageView16)

        // Must be assigned before startUpdatingTime, which launches in this scope.
        myCoroutineScope = this.lifecycleScope
        startUpdatingTime()
        time = getSharedPreferences(
            "SLEEP_SOUND", MODE_PRIVATE,
        ).getInt("TIME", 60)

        path = getSharedPreferences(
            "SLEEP_SOUND", MODE_PRIVATE,
        ).getString("PATH", "rain").toString()

        mediaPlayer = MediaPlayer()
        val url = "sounds/$path.ogg"

        val string = "http://203.0.113.10/app/AlarmClock/$url"
        try {
            Log.d("afe_mediaPlayer", " setDataSource: $string")
            mediaPlayer?.setDataSource(string)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener { mp ->
                Log.d("afe_mediaPlayer", " setOnPreparedListener")

                isPlaying = true
                // Playback begins only here, after asynchronous preparation succeeds.
                mediaPlayer?.start()
            }
            mediaPlayer?.setOnErrorListener { _, what, extra ->
                Log.d("afe_mediaPlayer", " setOnErrorListener")
                // Returning false marks the error as unhandled.
                false
            }
            // Repeats the sound until the timer or the user stops it.
            mediaPlayer?.isLooping = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Converts minutes to milliseconds, for example 60 becomes 3,600,000.
        handler.postDelayed(stopPlayer, (time * 60 * 1000).toLong())

        binding.tvEnd.setOnClickListener {
            stopPlaying()
            finish()
            LogEventManager.logEvent(this@RunSleepSoundActivity, "sleep_end")
        }
    }

    /**
     * Calls stop only if playback started, but always releases the player and nulls it so later
     * calls do nothing.
     */
    private fun stopPlaying() {
        if (isPlaying) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        isPlaying = false
    }

    override fun onDestroy() {
        try {
            stopPlaying()
            myCoroutineScope.cancel()
            // Removes the pending callback so stopPlayer cannot run after the player is released.
            handler.removeCallbacks(stopPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // isPlaying stays true while paused, so onResume restarts the same player.
        if (isPlaying) {
            mediaPlayer?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying) {
            mediaPlayer?.start()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the flags on regaining focus.
        if (hasFocus) {
            fullScreenImmersive(window)

        }

    }




    private fun fullScreenImmersive(view: View) {


        // Hides the status and navigation bars and lays content out behind them; sticky immersive
        // mode hides the bars again after a swipe shows them.
        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
