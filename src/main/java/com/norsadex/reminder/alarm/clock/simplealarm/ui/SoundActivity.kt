/*
 * A setup screen lets the user pick one of four bundled ringtone assets, highlights the chosen row
 * and previews the sound in a loop before moving on to MissionActivity. Each row's click handler
 * passes its row view, its play button and an asset path to background, which records the path in
 * the companion field, moves the highlight drawables from the old row to the new one and wires the
 * play button as a start and stop toggle. One MediaPlayer field is shared by every play button.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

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
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil

class SoundActivity : BaseActivity() {

    private fun loadAdsBanner() {

    }

    companion object {
        /**
         * Holds the chosen asset path; it keeps the ringtone_4 path until a row is clicked, and as
         * a companion field it outlives this activity instance.
         */
        var ringtone = ("ringtone/ringtone_4.mp3")
    }

    private lateinit var binding: ActivitySoundBinding
    /**
     * Remember the highlighted row and its play button so the next selection can reset them.
     */
    private var rootOldView: View? = null
    var mediaPlayer: MediaPlayer? = null
    private var playOldView: View? = null
    var afd: AssetFileDescriptor? = null


    fun background(view: View, playNewView: View, path: String) {
        // Set before the early return, so even a repeated click records the path.
        ringtone = (path)
        // Clicking the row that is already selected changes neither the highlight nor the
        // playback.
        if (view == rootOldView) return
        view.setBackgroundResource(R.drawable.ic_br_sound_2)
        if (playOldView != null)
            playOldView!!.visibility = View.INVISIBLE
        if (rootOldView != null)
            rootOldView!!.setBackgroundResource(R.drawable.ic_br_sound_1)
        playNewView.visibility = View.VISIBLE
        binding.tvNext.visibility = View.VISIBLE
        playOldView = playNewView
        rootOldView = view
        // Stops the previous row's preview; the player is released only on the next play tap.
        mediaPlayer?.stop()
        playNewView.setBackgroundResource(R.drawable.ic_play_sound)
        // The listener captures path, so each play button always plays its own row's file.
        playNewView.setOnClickListener {
            // When playing, the old player is released and replaced by a fresh, unprepared one, so
            // the next tap starts the file from the beginning.
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                playNewView.setBackgroundResource(R.drawable.ic_play_sound)
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
            } else {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer()
                playNewView.setBackgroundResource(R.drawable.ic_pause_sound)
                afd = assets.openFd(path)
                // Offset and length are needed because the asset is a slice of the packaged file;
                // the descriptor is closed once handed over.
                mediaPlayer?.setDataSource(
                    afd!!.fileDescriptor,
                    afd!!.startOffset,
                    afd!!.length
                )
                afd?.close()
                mediaPlayer?.isLooping = true
                // Prepares synchronously on the UI thread before starting.
                mediaPlayer?.prepare()
                mediaPlayer?.start()
            }
        }

    }

    // Ẩn System bar
    private fun fullScreenImmersive(window: Window?) {
        if (window != null) {
            fullScreenImmersive(window.decorView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Ẩn System bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        SystemUtil.setLocale(baseContext)
        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogEventManager.logEvent(this, "first_set_sound_view")
        binding.btnRoot1.setOnClickListener {
            background(binding.btnRoot1, binding.imageView2, "ringtone/ringtone_1.mp3")
            LogEventManager.logEvent(this, "first_set_sound_view", "sound_type", "ringtone")
        }

        // Sabah Neseleri
        binding.btnRoot2.setOnClickListener {
            background(binding.btnRoot2, binding.imageView4, "ringtone/ringtone_2.mp3")
            LogEventManager.logEvent(this, "first_set_sound_view", "sound_type", "morning_joy")
        }

        //Doğal Sesler.
        binding.btnRoot3.setOnClickListener {
            background(binding.btnRoot3, binding.imageView6, "ringtone/ringtone_3.mp3")
            LogEventManager.logEvent(this, "first_set_sound_view", "sound_type", "natural_sound")
        }

        //Alarm Sesi.
        binding.btnRoot4.setOnClickListener {
            background(binding.btnRoot4, binding.imageView8, "ringtone/ringtone_4.mp3")
            LogEventManager.logEvent(this, "first_set_sound_view", "sound_type", "airhorn")
        }
        binding.tvNext.setOnClickListener {
            val intent = Intent(this, MissionActivity::class.java)
            startActivity(intent)
            // Playback stops only after MissionActivity is launched, and finish removes this
            // screen from the back stack.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the Next button releases the player, calling stop again throws
        // IllegalStateException, which this catch absorbs.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplies the immersive flags each time the window regains focus.
            fullScreenImmersive(window)
        }
    }


    //Ẩn system bar
    private fun fullScreenImmersive(view: View) {
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
