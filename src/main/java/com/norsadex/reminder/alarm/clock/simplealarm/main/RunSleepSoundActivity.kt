/*
 * Plays a looping sleep sound streamed from DataSource.BASE_URL, with an animated GIF and a clock
 * that updates itself, and stops the sound after a stored number of minutes. onCreate reads the
 * duration and the sound name from the "SLEEP_SOUND" preferences, starts preparing a MediaPlayer
 * and posts stopPlayer on the handler with that delay. The ready callback, pause and resume, the
 * timed stop, the end button, back and onDestroy all share the isPlaying flag, so each one touches
 * the player only while it is prepared and not yet released. onDestroy cancels the clock loop and
 * the pending timed stop.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityRunSleepSoundBinding
import com.norsadex.reminder.alarm.clock.simplealarm.sleep.DataSource
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.ConstantNetWork
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RunSleepSoundActivity : BaseActivity() {

    lateinit var binding: ActivityRunSleepSoundBinding
    private lateinit var myCoroutineScope: CoroutineScope

    /**
     * True only between the prepared callback and the first stop, release or completion; gates
     * every call made on mediaPlayer.
     */
    private var isPlaying = false
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * stopPlayer runs on the main thread.
     */
    private val handler = Handler()

    /**
     * Sleep duration in minutes; the default is replaced in onCreate by the stored value.
     */
    private var time: Int = 60
    /**
     * Sound name without extension, used to build the URL "sounds/<path>.ogg".
     */
    private var path: String = ""

    /**
     * Ends playback when the timer fires but leaves the screen open, unlike stopPlaying, which
     * callers follow with finish().
     */
    private val stopPlayer = Runnable {
        if (isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            isPlaying = false
        }
    }


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the flag to enter immersive mode
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        binding = ActivityRunSleepSoundBinding.inflate(layoutInflater)
        SystemUtil.setLocale(baseContext)

        setContentView(binding.root)

        // setOnClickListener keeps only one listener, so the listener set further down replaces
        // this one before any click can reach it.
        binding.tvEnd.setOnClickListener {
            finish()
        }
        LogEventManager.logEvent(this, "sleep_view")
        val adRequest = ConstantNetWork.isNetworkAvailable(this)
        if (adRequest!!) adsManager.loadBanner(this, this@RunSleepSoundActivity, binding.linBanner)
        else binding.banner.visibility = View.GONE
        Glide.with(this)
            .asGif()
            .load(DataSource.BASE_URL + "gif/sleep.gif")
            .into(binding.imageView16)

        // lifecycleScope is cancelled by the framework on destroy; the explicit cancel in
        // onDestroy has the same effect.
        myCoroutineScope = lifecycleScope
        startUpdatingTime()

        // Minutes as saved by the sleep-timer dialog, e.g. 1 h 30 min is stored as 90.
        time = getSharedPreferences("SLEEP_SOUND", 0).getInt("TIME", 60)
        // The template turns the nullable result into a String; "rain" is used when the key is
        // absent, giving "sounds/rain.ogg".
        path = "${getSharedPreferences("SLEEP_SOUND", 0).getString("PATH", "rain")}"

        // start playing sound
        mediaPlayer = MediaPlayer().apply {
            // A sound that cannot be fetched leaves the screen open and silent.
            try {
                setDataSource(DataSource.BASE_URL + "sounds/$path.ogg")
                // MediaPlayer skips the completion callback while isLooping is set, so this
                // listener only matters if looping is turned off.
                setOnCompletionListener {
                    it.release()
                    this@RunSleepSoundActivity.isPlaying = false
                }
                // prepareAsync() keeps the main thread free while the stream loads. isPlaying, which
                // gates every later stop, pause and resume, turns true only once it is ready; a
                // screen paused by then starts it in onResume.
                setOnPreparedListener {
                    this@RunSleepSoundActivity.isPlaying = true
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) start()
                }
                // Looping has to be set before playback starts so the sound repeats until
                // stopPlayer or stopPlaying runs.
                isLooping = true
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The delay below converts minutes to ms: 60 min gives 60 * 60 * 1000 = 3,600,000 ms.

        // auto stop after time
        handler.postDelayed(stopPlayer, time * 60 * 1000L)

        // Stops the sound first so that it does not keep playing while the activity finishes.
        binding.tvEnd.setOnClickListener {
            stopPlaying()
            finish()
            LogEventManager.logEvent(this, "sleep_end")
        }

    }

    /**
     * Always formats on a 24-hour clock, whatever the device's time setting is.
     */
    private fun setTextCurrentTime() {
        val calendar: Date? = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val currentTime = dateFormat.format(calendar!!)

        binding.tvTime.text = currentTime
    }

    /**
     * Refreshes every 500 ms, so a new minute shows within half a second; the loop ends when
     * myCoroutineScope is cancelled.
     */
    private fun startUpdatingTime() {
        myCoroutineScope.launch {
            while (isActive) {
                setTextCurrentTime()
                delay(500)
            }
        }
    }

    /**
     * Exceptions are caught so that super.onDestroy() is still reached if stopping or releasing
     * the player throws.
     */
    override fun onDestroy() {
        try {
            stopPlaying()
            // Also frees a player still loading, which stopPlaying leaves alone.
            mediaPlayer?.release()
            myCoroutineScope.cancel()
            handler.removeCallbacks(stopPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }


    /**
     * Only a prepared, unreleased player is paused; the prepared callback handles a player that
     * becomes ready while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        if (isPlaying) mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (isPlaying) mediaPlayer?.start()
    }

    /**
     * Same steps as stopPlayer; after it runs, isPlaying is false, so the timed stop does nothing
     * if it still fires.
     */
    private fun stopPlaying() {
        if (isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            isPlaying = false
        }
    }

    override fun onBackPressed() {
        stopPlaying()
        finish()
    }

    /**
     * Reapplied on each focus gain because dialogs and the system bars can clear the immersive
     * flags.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            fullScreenImmersive(window)
        }
    }

    private fun fullScreenImmersive(window: Window?) {
        window?.decorView?.let {
            fullScreenImmersive(it)
        }
    }

    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
