package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * First-run counters and flags.
 */
object SharePrefUtils {
    private const val PREF_NAME = "data"

    private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** How many times the home screen's first help has run (1 on the first run). */
    fun getCountOpenFirstHelp(context: Context): Int = prefs(context).getInt("counts_first_help", 0)

    fun increaseCountFirstHelp(context: Context) {
        prefs(context).edit().putInt("counts_first_help", getCountOpenFirstHelp(context) + 1).apply()
    }

    /** Whether the permission step of the first run is done. */
    fun per(context: Context): Boolean = prefs(context).getBoolean("per", false)

    fun per2(context: Context) {
        prefs(context).edit().putBoolean("per", true).apply()
    }

    /** Hides the navigation bar (it comes back with a swipe). */
    @JvmStatic
    fun hidebottom(activity: Activity) {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}
