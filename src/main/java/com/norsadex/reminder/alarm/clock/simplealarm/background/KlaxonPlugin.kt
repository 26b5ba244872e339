/*
 * go starts a looping MediaPlayer at volume 0 and then drives its volume from targetVolume. Each
 * new target switches to a fresh ramp or to silence, and each value is scaled by the full volume
 * before setVolume. The returned Disposable owns the player; disposing it stops the volume
 * updates, then stops and releases the player. If the chosen tone cannot be played, the default
 * alarm tone is tried, and if that fails too nothing plays.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.background

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarmtone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

/**
 * Plays an alarm's tone on the alarm stream, looping, until the returned Disposable is disposed.
 * The volume follows targetVolume: FADED_IN grows over Prefs' fade-in time, FADED_IN_FAST over a
 * second, MUTED is silent. Full volume is the alarm stream's volume, or Prefs' pre-alarm volume
 * (0..10) for a pre-alarm. A tone is a content/file URI or an asset path ("ringtone/x.mp3").
 */
class KlaxonPlugin(private val context: Context, private val prefs: Prefs) {

    fun go(alarm: PluginAlarmData, prealarm: Boolean, targetVolume: Observable<TargetVolume>): Disposable {
        // Silent returns an empty Disposable, so callers can dispose it as usual.
        if (alarm.alarmtone is Alarmtone.Silent) return Disposables.empty()
        // Fallback order: the alarm's own tone, then the system default alarm URI, then nothing.
        val player = start(alarm.alarmtone) ?: start(Alarmtone.Default) ?: return Disposables.empty()
        // The pre-alarm level is clamped to 0..10, divided by 10 and squared: 5 gives 0.25, 10
        // gives 1 and 0 gives silence.
        val fullVolume = if (prealarm) (prefs.preAlarmVolume.value.coerceIn(0, 10) / 10f).let { it * it } else 1f
        // Seconds are converted to milliseconds; 0 or less makes fade jump straight to full
        // volume.
        val fadeInMillis = prefs.fadeInTimeInSeconds.value * 1000L
        // switchMap drops the running ramp when a new target arrives, so MUTED cuts a fade off at
        // once and FADED_IN_FAST starts a new ramp from 0.
        val volume = targetVolume.switchMap { target ->
            when (target) {
                TargetVolume.MUTED -> Observable.just(0f)
                TargetVolume.FADED_IN -> fade(fadeInMillis)
                TargetVolume.FADED_IN_FAST -> fade(FAST_FADE_MILLIS)
            }
        }.map { it * fullVolume }
        // Interval values arrive on the computation thread. An error is only logged, and the
        // player keeps its last volume.
        val volumeSubscription = volume.subscribe({ player.setVolume(it, it) }, { Log.w(TAG, "volume", it) })
        return Disposables.fromAction {
            volumeSubscription.dispose()
            // stop can throw in some player states; runCatching lets release run regardless.
            runCatching { player.stop() }
            player.release()
        }
    }

    /** 0 to 1 over millis, squared so that the growth sounds even. */
    private fun fade(millis: Long): Observable<Float> {
        // A duration of zero or less gives full volume at once.
        if (millis <= 0) return Observable.just(1f)
        // Ticks every 100 ms starting immediately. With 5000 ms, step 10 gives 0.2, squared to
        // 0.04. Step 50 reaches 1, and takeUntil completes after emitting it.
        return Observable.interval(0, STEP_MILLIS, TimeUnit.MILLISECONDS)
            .map { step -> (step * STEP_MILLIS / millis.toFloat()).coerceAtMost(1f) }
            .takeUntil { it >= 1f }
            .map { it * it }
    }

    private fun start(alarmtone: Alarmtone): MediaPlayer? {
        val player = MediaPlayer()
        return try {
            when (alarmtone) {
                is Alarmtone.Silent -> return null
                is Alarmtone.Default -> player.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                is Alarmtone.Sound -> {
                    val uri = Uri.parse(alarmtone.uriString)
                    // A URI without a scheme is taken as a path inside the APK's assets.
                    if (uri.scheme == null) {
                        // openFd works only for assets stored uncompressed. The descriptor is
                        // closed after setDataSource returns, which MediaPlayer allows.
                        context.assets.openFd(alarmtone.uriString).use {
                            player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                        }
                    } else {
                        player.setDataSource(context, uri)
                    }
                }
            }
            // Audio attributes are set before prepare so the player uses the alarm stream.
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            player.isLooping = true
            player.prepare()
            // Starts silent; the volume stream then raises it.
            player.setVolume(0f, 0f)
            player.start()
            player
        } catch (e: Exception) {
            // Any failure releases the player and returns null, so go can try the next tone.
            Log.w(TAG, "cannot play $alarmtone", e)
            player.release()
            null
        }
    }

    private companion object {
        const val TAG = "KlaxonPlugin"
        const val STEP_MILLIS = 100L
        const val FAST_FADE_MILLIS = 1000L
    }
}
