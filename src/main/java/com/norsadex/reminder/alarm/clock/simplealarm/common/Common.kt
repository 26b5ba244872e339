/*
 * Keeps app-wide settings flags, one shared MediaPlayer and status codes in a companion object,
 * along with helpers for checking the network, vibrating and playing a tune. Both vibration
 * helpers find the device vibrator the same way: through VibratorManager on Android 12 and later,
 * and through the older Vibrator service before that. playVibrate cancels any running vibration
 * before it starts a new pattern, while stopVibrate only cancels. playMedia plays a numeric
 * tunePath as a raw resource through the shared player, and plays any other path as a ringtone URI
 * for about three seconds.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.common

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class Common {
    companion object {
        /**
         * These flags live in the companion, so every caller in the process reads and writes the
         * same values, and each starts as false.
         */
        var showMillisecounds = false
        var keepTheScreenOn = false
        var vibrateOnTap = false
        /**
         * A new resource tune from playMedia releases the player held here and takes its place.
         */
        var media: MediaPlayer? = null
        val STATUS_START = 1
        val STATUS_PAUSE = 2
        val STATUS_RESUME = 3

        /**
         * Returns true if any entry from allNetworkInfo is a connected WIFI or MOBILE network,
         * compared without case; other types are ignored, and an empty array gives false.
         */
        fun haveNetworkConnection(context: Context): Boolean {
            var haveConnectedWifi = false
            var haveConnectedMobile = false
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi =
                    true
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile =
                    true
            }

            return haveConnectedWifi || haveConnectedMobile
        }

        /**
         * pattern alternates off and on durations in milliseconds, starting with off; repeat is
         * the pattern index to loop from, or -1 to play it once.
         */
        fun playVibrate(context: Context, pattern: LongArray, repeat: Int) {
            val vibrator: Vibrator
            val vibratorManager: VibratorManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager =
                    context.applicationContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else vibrator =
                context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            // Cancelling first keeps a new pattern from running on top of one still playing.
            if (vibrator.hasVibrator()) vibrator.cancel()
            //assign vibration effects
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
            } else {
                vibrator.vibrate(pattern, repeat)
            }
        }

        fun stopVibrate(context: Context) {
            val vibrator: Vibrator
            val vibratorManager: VibratorManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibratorManager =
                    context.applicationContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else vibrator =
                context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) vibrator.cancel()
        }


        fun playMedia(context: Context, tunePath: String?) {
            try {
                // A null or non-numeric path throws here and falls through to the ringtone branch
                // below, which plays nothing for a null path or an unknown ringtone.
                val id = Integer.parseInt(tunePath)
                // A value of -1 plays nothing and leaves the shared player untouched.
                if (id != -1) {
                    // Releasing the old player frees its native resources before the reference is
                    // overwritten; if create returns null, start is skipped.
                    media?.release()
                    media = MediaPlayer.create(context, id)
                    media?.start()
                }
            } catch (e: Exception) {
                // not a raw resource id: treat it as a ringtone URI
                val ringtone = tunePath?.let { RingtoneManager.getRingtone(context, Uri.parse(it)) } ?: return
                ringtone.play()
                // The timer runs 3000 ms with 1000 ms ticks, so the ringtone stops about three
                // seconds after it starts.
                object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // nothing to do on each tick
                    }

                    override fun onFinish() {
                        ringtone.stop()
                    }
                }.start()
            }
        }

    }
}
