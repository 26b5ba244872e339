package com.norsadex.reminder.alarm.clock.simplealarm.util

import org.json.JSONException
import org.json.JSONObject

/**
 * The remote-config "remote_update" JSON object of on/off switches (e.g. {"Test_sleep_sound_16_01_24": true}).
 */
object JsonRemoteUtils {
    private val remoteMap = HashMap<String, Boolean>()

    /** Replaces the switches with those in [json]; text that is not a JSON object leaves none. */
    @JvmStatic
    fun jsonToMap(json: String?) {
        remoteMap.clear()
        try {
            val obj = JSONObject(json ?: return)
            for (key in obj.keys()) remoteMap[key] = obj.optBoolean(key)
        } catch (e: JSONException) {
        }
    }

    /** A switch that is absent is off. */
    @JvmStatic
    fun checkRemote(key: String): Boolean = remoteMap[key] ?: false
}
