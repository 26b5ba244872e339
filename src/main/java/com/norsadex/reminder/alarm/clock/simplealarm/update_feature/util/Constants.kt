/*
 * Holds shared string keys and request codes, a nested set of remote-config key names, and a
 * network check. The check reads the currently active network from ConnectivityManager. Some
 * RemoteKeys strings also appear as literals in LogEventCheck, which passes inter_splash,
 * open_splash and rate_aoa_inter_splash straight to RemoteConfigHelper. Those literals therefore
 * have to match the values here.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

import android.content.Context
import android.net.ConnectivityManager

object Constants {
    const val ALARM_BED_TIME = "ALARM_BED_TIME"
    const val REQUEST_CODE_WAKE_UP = 153
    const val REQUEST_CODE_BED_TIME = 65
    const val TYPE_ALARM: String = "TYPE_ALARM"
    const val ADD_SUCCESS: String = "ADD_SUCCESS"
    const val GET_SUCCESS: String = "GET_SUCCESS"
    const val DELETE_SUCCESS: String = "DELETE_SUCCESS"


    const val ID_QUE = 223

    /**
     * Each key's value is spelled exactly like its name, so renaming a constant without changing
     * its string keeps lookups working.
     */
    object RemoteKeys {
        const val native_exit = "native_exit"
        const val native_intro = "native_intro"
        const val native_language = "native_language"
        const val native_per = "native_per"
        const val native_new_alarm = "native_new_alarm"
        const val inter_intro = "inter_intro"
        const val resume_wb = "resume_wb"
        const val inter_bedtime = "inter_bedtime"
        const val native_wb = "native_wb"
        const val native_stop_watch = "native_stop_watch"
        const val native_timer = "native_timer"
        const val native_item_sleep_sound = "native_item_sleep_sound"
        const val banner_all = "banner_all"
        const val banner_splash = "banner_splash"
        const val inter_add = "inter_add"
        const val inter_save = "inter_save"
        const val inter_splash = "inter_splash"
        const val interval_between_interstitial = "interval_between_interstitial"
        const val interval_interstitial_from_start = "interval_interstitial_from_start"
        const val open_splash = "open_splash"
        const val collap_home = "collap_home"
        const val inter_change = "inter_change"
        const val native_home = "native_home"
        const val rate_aoa_inter_splash = "rate_aoa_inter_splash"
    }

    /**
     * Returns true only when an active network exists and reports itself connected, and false in
     * every other case.
     */
    fun isConnectedNetwork(context: Context): Boolean {
        val conMgr =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when the device has no active network, and the null check below covers that
        // case.
        val activeNetwork = conMgr.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
