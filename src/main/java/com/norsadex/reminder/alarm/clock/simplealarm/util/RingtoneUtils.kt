/*
 * Lists the device ringtones, reads the default ringtone, plays a chosen sound and stores whether
 * ringtone playback is on. Playback goes through one MediaPlayer held by the object and reused on
 * each call. Starting a new sound therefore replaces the current one, and stopRingtone acts on
 * that same player.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import com.norsadex.reminder.alarm.clock.simplealarm.R
import java.io.IOException

object RingtoneUtils {

    /**
     * Null until the first playRingtone call, then kept and reused.
     */
    private var mMediaPlayer: MediaPlayer? = null

    fun getCurrentRingtone(context: Context): com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone {
        // Uses the system default ringtone, not a choice stored by this app.
        val ringtoneUri =
            RingtoneManager.getActualDefaultRingtoneUri(context.applicationContext, RingtoneManager.TYPE_RINGTONE)
        val ringtone = RingtoneManager.getRingtone(context, ringtoneUri)
        return com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone(ringtone.getTitle(context), ringtoneUri)
    }

    @SuppressLint("Range")
    fun getRingtones(context: Context): List<com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone> {
        val ringtoneManager = RingtoneManager(context)
        val result = ArrayList<com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone>()
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE)
        val cursor = ringtoneManager.cursor
        try {
            while (cursor.moveToNext()) {
                val name = cursor.getString(RingtoneManager.TYPE_RINGTONE)
                val uri = ringtoneManager.getRingtoneUri(cursor.position)
                // Skips entries equal to one already collected.
                if (!result.contains(com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone(name, uri)))
                    result.add(com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone(name, uri))
            }
        } catch (e: Exception) {
        }
        cursor.close()
        // Inserted after the scan so that position 0 is always the none entry, whose uri is null.
        result.add(0, com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone(context.getString(R.string.none), null))
        return result
    }

    fun playRingtone(context: Context, uri: Uri, onFinish: () -> Unit = {}) {
        try {
            // A reused player is stopped and reset first, because setDataSource needs the idle
            // state that reset returns it to.
            if (mMediaPlayer == null) mMediaPlayer = MediaPlayer() else {
                mMediaPlayer?.stop()
                mMediaPlayer?.reset()
            }
            mMediaPlayer?.setDataSource(context, uri)
            mMediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mMediaPlayer?.setLooping(false)
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()
            mMediaPlayer?.setOnCompletionListener {
                onFinish()
            }
        } catch (e: IOException) {
            // A source that cannot be read still calls onFinish, so callers react the same way as
            // when playback ends.
            onFinish()
        }
    }

    fun stopRingtone() {
        // Does nothing when no player exists yet or nothing is playing.
        if (mMediaPlayer?.isPlaying == true) {
            mMediaPlayer?.stop()
            mMediaPlayer?.reset()
        }
    }

    /**
     * Defaults to false when no value has been stored.
     */
    fun isRingtoneOn(context: Context): Boolean =
        LocalStorageUtils.readData(
            context,
            LocalStorageUtils.KEY_RINGTONE_ON
        ) as Boolean? ?: false

    fun setRingtoneOn(context: Context, isOn: Boolean) {
        LocalStorageUtils.writeData(context, LocalStorageUtils.KEY_RINGTONE_ON, isOn)
    }
}
