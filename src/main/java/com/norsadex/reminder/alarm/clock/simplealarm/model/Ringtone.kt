/*
 * Converts a ringtone name and optional URI to and from a small JSON object.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.model

import android.net.Uri
import org.json.JSONObject

/** A timer ringtone as listed by RingtoneUtils; stored as JSON under "key_timer_ringtone". */
data class Ringtone(val name: String, val uri: Uri?) {

    fun toJson(): String = JSONObject().apply {
        put("name", name)
        // A missing URI is written as an empty string.
        put("uri", uri?.toString() ?: "")
    }.toString()

    companion object {
        @JvmStatic
        fun fromJson(json: String): Ringtone {
            val o = JSONObject(json)
            val uri = o.optString("uri", "")
            // An empty or absent URI reads back as null.
            return Ringtone(o.optString("name", ""), if (uri.isEmpty()) null else Uri.parse(uri))
        }
    }
}
