/*
 * Stores and reads single values in one private shared-preferences file, with key constants for
 * the settings that callers keep there.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context

object LocalStorageUtils {

    private const val BUNDLE_NAME = "APP_BUNDLE_NAME"
    const val KEY_RINGTONE_ON = "key_ringtone_on"
    const val KEY_VIBRATE = "key_vibrate"
    const val KEY_TIMER_RINGTONE = "key_timer_ringtone"

    /**
     * Returns the stored value in its original type, or null when the key was never written.
     */
    fun readData(context: Context, key: String): Any? {
        return context
            .getSharedPreferences(BUNDLE_NAME, Context.MODE_PRIVATE)
            .all[key]
    }

    fun writeData(context: Context, key: String, data: Any): Boolean {
        val editor = context.getSharedPreferences(BUNDLE_NAME, Context.MODE_PRIVATE).edit()

        // Only String, Boolean, Int, Long and Float are stored; any other type returns false and
        // writes nothing.
        when (data) {
            is String -> {
                editor.putString(key, data)
            }

            is Boolean -> {
                editor.putBoolean(key, (data as Boolean?)!!)
            }

            is Int -> {
                editor.putInt(key, (data as Int?)!!)
            }

            is Long -> {
                editor.putLong(key, (data as Long?)!!)
            }

            is Float -> {
                editor.putFloat(key, (data as Float?)!!)
            }

            else -> return false
        }

        // apply updates memory at once and writes to disk in the background, so true does not mean
        // the value is on disk yet.
        editor.apply()
        return true
    }
}
