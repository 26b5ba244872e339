package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import java.util.Locale

/**
 * The app language chosen on the language screens, applied to each screen's context.
 */
object SystemUtil {
    private const val PREF_NAME = "data"
    const val KEY_LANGUAGE = "KEY_LANGUAGE"

    @JvmStatic
    fun saveLocale(context: Context, language: String?) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply()
    }

    /** The saved language code, "" when none was chosen. */
    @JvmStatic
    fun getSavedLanguage(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, "") ?: ""

    /** Applies the saved language; with none saved the device language stays. */
    @JvmStatic
    fun setLocale(context: Context) {
        val language = getSavedLanguage(context)
        if (language.isEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
