package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.device

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

import com.antitheft.security.phonealarm.screen.ultils.FlashlightHelper

import kotlinx.coroutines.d1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.v2_2

/**
 * Entry point for alarm sound, flashlight and vibration. All three share the one coroutineScope
 * field, which cancelMediaPlayer and VibrationHelper.stopVibration both pass to n0_2.d.
 */
object DeviceController {
    const val ACTION_PLAY = "ACTION_PLAY"
    const val ACTION_PAUSE = "ACTION_PAUSE"
    const val ACTION_STOP = "ACTION_STOP"
    const val ACTION_RELEASE = "ACTION_RELEASE"

    private var coroutineScope: m0_2 =
        n0_2.a(v2_2.b().plus(d1_2.a()))

    fun controlMedia(action: String, mediaPlayer: MediaPlayer?) {
        Log.e("controlMedia", "controlMedia: 1 $action", )
        // When n0_2.g fails for the current scope, a fresh one built from d1_2.a() alone takes its
        // place before any work starts.
        if (!n0_2.g(coroutineScope)) {
            coroutineScope = n0_2.a(d1_2.a())
        }
        // The player call runs inside a launch, so controlMedia returns before it happens. A null
        // player or an unknown action does nothing.
        coroutineScope.launch {
            when (action) {
                ACTION_PLAY -> mediaPlayer?.let {
                    it.start()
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

                ACTION_RELEASE -> mediaPlayer?.let {
                    it.release()
                }
            }
        }
    }

    fun controlFlashLight(action: String, context: Context) {
        if (!n0_2.g(coroutineScope)) {
            coroutineScope = n0_2.a(d1_2.a())
        }
        // ACTION_RELEASE has no branch here or in controlVibrate, so it is ignored for flashlight
        // and vibration.
        val flashLight = FlashlightHelper(context, coroutineScope)
        when (action) {
            ACTION_PLAY -> flashLight.startFlashlight()
            ACTION_PAUSE -> flashLight.pauseFlashlight()
            ACTION_STOP -> flashLight.stopFlashlight()
        }
    }

    fun controlVibrate(action: String, context: Context) {
        if (!n0_2.g(coroutineScope)) {
            coroutineScope = n0_2.a(d1_2.a())
        }
        // The helper gets the shared scope, so its stopVibration affects media and flashlight work
        // on that scope too.
        val vibrationHelper = VibrationHelper(context, coroutineScope)
        when (action) {
            ACTION_PLAY -> vibrationHelper.startVibration()
            ACTION_PAUSE -> vibrationHelper.pauseVibration()
            ACTION_STOP -> vibrationHelper.stopVibration()
        }
    }

    /**
     * Ends the shared scope used by all three controls, not only media.
     */
    fun cancelMediaPlayer() {
        n0_2.d(coroutineScope)
    }
}
