/*
 * Sends named events to Firebase Analytics, with an empty bundle, one string or long parameter, or
 * a bundle built by the caller. Each overload sends nothing when the context is null.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

object LogEventManager {
    fun logEvent(context: Context?, nameEvent: String) {
        // This Logcat line is written before the null check, so it appears even when no event is
        // sent.
        Log.e("logEventqqqqq", "logEvent: $nameEvent", )
        context?.let {
            val params = Bundle()
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent, params)
        }
    }

    fun logEvent(context: Context?, nameEvent: String, param: String, value: String) {
        context?.let {
            val params = Bundle()
            params.putString(param, value)
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent, params)
        }
    }

    fun logEvent(context: Context?, nameEvent: String, param: String, value: Long) {
        context?.let {
            val params = Bundle()
            params.putLong(param, value)
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent, params)
        }
    }
    /**
     * The caller's bundle is passed through as it is, for events with several parameters.
     */
    fun logEvent(context: Context?, nameEvent: String, bundle: Bundle) {
        context?.let {
            FirebaseAnalytics.getInstance(context).logEvent(nameEvent, bundle)
        }
    }
}
