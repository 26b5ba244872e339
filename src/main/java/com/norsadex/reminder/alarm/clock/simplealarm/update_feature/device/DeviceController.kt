/*
 * Sends play, pause, stop and release requests, given as string action codes, to a MediaPlayer, a
 * FlashlightHelper or a VibrationHelper. Media actions are queued onto a single-thread dispatcher
 * inside the shared scope, while the flashlight and vibration helpers get that scope and launch
 * their own work in it. Each control method first swaps in a new scope if the old one was
 * cancelled, so cancelling ends coroutines already launched but not later calls. A VibrationHelper
 * is cached with the scope it was built on, and is reused only while that scope is still the
 * current one.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.device

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

import com.antitheft.security.phonealarm.screen.ultils.FlashlightHelper

import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * Entry point for alarm sound, flashlight and vibration. All three share the one coroutineScope
 * field, which cancelMediaPlayer and VibrationHelper.stopVibration both cancel.
 */
object DeviceController {
    const val ACTION_PLAY = "ACTION_PLAY"
    const val ACTION_PAUSE = "ACTION_PAUSE"
    const val ACTION_STOP = "ACTION_STOP"
    const val ACTION_RELEASE = "ACTION_RELEASE"

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings in this first scope.
     */
    private var coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    // Player calls run one at a time, in the order they were requested.
    private val mediaDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * The cached helper holds its own scope, so it is only valid while vibrationScope is the same
     * object as coroutineScope.
     */
    private var cachedVibrationHelper: VibrationHelper? = null
    private var vibrationScope: CoroutineScope? = null

    fun controlMedia(action: String, mediaPlayer: MediaPlayer?) {
        Log.e("controlMedia", "controlMedia: 1 $action", )
        // When the current scope is no longer active, a fresh one built from Dispatchers.Default takes its
        // place before any work starts.
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(Dispatchers.Default)
        }
        // The launch is asynchronous, so controlMedia returns before the player is touched; a null
        // player or an unknown action does nothing.
        coroutineScope.launch(mediaDispatcher) {
            when (action) {
                ACTION_PLAY -> mediaPlayer?.let {
                    it.start()
                    // Looping is turned on just after start, so the sound repeats until a pause or
                    // stop call reaches the queue.
                    it.isLooping = true
                    Log.e("controlMedia", "controlMedia: ACTION_PLAY", )
                }

                ACTION_PAUSE -> mediaPlayer?.let {
                    it.pause()
                    Log.e("controlMedia", "controlMedia: ACTION_STOP", )
                }

                ACTION_STOP -> mediaPlayer?.let {
                    it.stop()
                    Log.e("controlMedia", "controlMedia: ACTION_STOP", )
                }

                // After release the MediaPlayer may not be used again; later actions on the same
                // instance throw IllegalStateException.
                ACTION_RELEASE -> mediaPlayer?.let {
                    it.release()
                }
            }
        }
    }

    fun controlFlashLight(action: String, context: Context) {
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(Dispatchers.Default)
        }
        // A helper is built on the current scope on each call.
        val flashLight = FlashlightHelper(context, coroutineScope)
        when (action) {
            ACTION_PLAY -> flashLight.startFlashlight()
            ACTION_PAUSE -> flashLight.pauseFlashlight()
            ACTION_STOP -> flashLight.stopFlashlight()
        }
    }

    fun controlVibrate(action: String, context: Context) {
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(Dispatchers.Default)
        }
        // The identity check drops a stale helper: after cancelMediaPlayer the scope is rebuilt
        // above, vibrationScope no longer matches, and a new helper is made and cached.
        val vibrationHelper = cachedVibrationHelper?.takeIf { vibrationScope === coroutineScope }
            ?: VibrationHelper(context, coroutineScope).also {
                cachedVibrationHelper = it
                vibrationScope = coroutineScope
            }
        when (action) {
            ACTION_PLAY -> vibrationHelper.startVibration()
            ACTION_PAUSE -> vibrationHelper.pauseVibration()
            // stopVibration cancels the shared scope, so the cache is cleared and the next call
            // rebuilds both the scope and the helper.
            ACTION_STOP -> {
                vibrationHelper.stopVibration()
                cachedVibrationHelper = null
                vibrationScope = null
            }
        }
    }

    /**
     * This also cancels queued media jobs and running vibration loops, and isActive becomes false,
     * so the next control call builds a new scope.
     */
    fun cancelMediaPlayer() {
        coroutineScope.cancel()
    }
}
