/*
 * Vibrates in a loop until a flag is cleared. Each pass asks for a one-second vibration, then
 * waits 500 ms, so a new request starts before the last one would end. Pausing clears the flag.
 * Stopping also cancels the scope passed in, which DeviceController shares with its other work.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.device

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VibrationHelper(val context: Context, private val coroutineScope: CoroutineScope) {
    private var isStartVibration: Boolean = false
    private val vibrator: Vibrator =context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private fun vibrateWithStyle() {
        // VibrationEffect needs API 26 and later; older devices use the duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    1000,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(1000)
        }
    }

    /**
     * The loop checks the flag only after each delay, so it ends within 500 ms.
     */
    fun pauseVibration() {
        isStartVibration = false
    }

    /**
     * Each call launches a new loop, so calling start twice without a pause runs two loops at
     * once.
     */
    fun startVibration() {
        isStartVibration = true
        coroutineScope.launch {
            while (isStartVibration) {
                vibrateWithStyle()
                delay(500)
            }
        }
    }

    fun stopVibration() {
        pauseVibration()
        // This cancels the caller's scope, not a private one, so every coroutine in it ends too.
        coroutineScope.cancel()
    }
}
