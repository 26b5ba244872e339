/*
 * Context extensions that send analytics events through LogEventManager.logEventWithParam, each
 * with a Bundle of string parameters. Values are converted with toString, so booleans arrive as
 * "true" or "false" and counts arrive as digits. The splash event packs the consent result,
 * organic status, the number of splash interstitial ids and three remote-config values into a
 * single event.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import android.os.Bundle
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.admob.AdmobApi
import com.amazic.library.organic.TechManager
import com.amazic.library.ump.AdsConsentManager

fun Context.logEventAdOrganicAndState(name: String, state: Boolean) {
    LogEventManager.logEventWithParam(
        this,
        name,
        Bundle().apply {
            // Inside apply, plain this is the Bundle, so the labelled this is needed to pass the
            // Context.
            putString("organic_ad", TechManager.getInstance().isTech(this@logEventAdOrganicAndState).toString())
            putString("state_ad", state.toString())
        }
    )
}

fun Context.logEventContextSplash() {
    LogEventManager.logEventWithParam(
        this,
        "Tracking_Splash",
        Bundle().apply {
            putString("ump", AdsConsentManager.getConsentResult(this@logEventContextSplash).toString())
            putString("organic", TechManager.getInstance().isTech(this@logEventContextSplash).toString())
            // Logs how many ids are registered under inter_splash, not the ids themselves.
            putString("id_ad_splash", AdmobApi.getInstance().getListIDByName("inter_splash").size.toString())
            // The three config values are joined into one string shaped like "inter: A - open: B -
            // aoa: C".
            putString(
                "state_splash", "inter: ${RemoteConfigHelper.getInstance().get_config(this@logEventContextSplash, "inter_splash")} " +
                    "- open: ${RemoteConfigHelper.getInstance().get_config(this@logEventContextSplash, "open_splash")} " +
                    "- aoa: ${RemoteConfigHelper.getInstance().get_config_string(this@logEventContextSplash, "rate_aoa_inter_splash")}"
            )
        }
    )
}

fun Context.logEventDirectApp(directApp: String){
    LogEventManager.logEventWithParam(
        this,
        "Direct_App",
        Bundle().apply {
            putString("direct_app", directApp)
        }
    )
}
