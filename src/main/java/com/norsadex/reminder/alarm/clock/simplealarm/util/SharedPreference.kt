/*
 * Persists app counters and flags in two separate stores. The static companion helpers read and
 * write the private "data" preferences file. Instances wrap the default shared preferences of the
 * context they are built with. Each increase is a read-modify-write: it reads the current value
 * with a default of 1 and writes it back plus one. The two stores are distinct files, so a key
 * written through an instance is not seen by the companion getters, and the reverse also holds.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager


class SharedPreference {
    companion object {
        private var mSharePref: SharedPreferences? = null
        var email: String = "feedback@mail.example"
        var subject: String = "Feedback Calculator"


        /**
         * Only the first call fills the cache; later calls keep that first preferences instance,
         * whatever context they pass.
         */
        fun init(context: Context) {
            if (mSharePref == null) mSharePref = PreferenceManager.getDefaultSharedPreferences(context)
        }

        fun increaseCountOpenApp(context: Context) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // A missing key counts as 1, so the first call stores 2; commit writes synchronously
            // before returning.
            editor.putInt("counts", sharedPreferences.getInt("counts", 1) + 1)
            editor.commit()


        }
        fun increaseCountShake(context: Context , count : Int) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Replaces the stored value with count instead of adding to it.
            editor.putInt("shake", count)
            editor.commit()

        }


        fun getCountShake(context: Context) : Int {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)

            // Returns 1 until something is stored, the same default the counters use.
            return sharedPreferences.getInt("shake", 1)
        }
        fun getCountOpenApp(context: Context) : Int {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)

            return sharedPreferences.getInt("counts", 1)
        }
        fun getCountOpenApp2(context: Context) : Int {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)

            return sharedPreferences.getInt("counts2", 1)
        }

        fun increaseCountOpenApp2(context: Context) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Same read-plus-one as counts, but apply shows the new value in memory at once and
            // writes it to disk later.
            editor.putInt("counts2", sharedPreferences.getInt("counts2", 1) + 1)
            editor.apply()


        }
        fun inter_save(context: Context) : Int {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)

            return sharedPreferences.getInt("inter_tap_media", 1)
        }
        fun inter_save2(context: Context) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Same pattern: starts from 1 when absent, so the first call stores 2.
            editor.putInt("inter_tap_media", sharedPreferences.getInt("inter_tap_media", 1) + 1)
            editor.apply()


        }
        fun isRated(context: Context): Boolean {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)

            // Stays false until forceRated has run at least once.
            return sharedPreferences.getBoolean("rated", false)
        }

        fun forceRated(context: Context) {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean("rated", true)
            editor.commit()

        }

    }

/**
 * Every instance method dereferences this with !!, so an instance built with null throws
 * NullPointerException on first use.
 */
internal var context: Context? = null

constructor(context: Context?) {
    this.context = context
}

fun saveInt(key: String, value: Int) {
    PreferenceManager.getDefaultSharedPreferences(context!!).edit().putInt(key, value).apply()
}

fun loadInt(key: String, default: Int): Int {
    return PreferenceManager.getDefaultSharedPreferences(context!!).getInt(key, default)
}

fun saveBoolean(key: String, value: Boolean?) {
    // A null value throws NullPointerException before anything is written.
    PreferenceManager.getDefaultSharedPreferences(context!!).edit().putBoolean(key, value!!).apply()
}

fun loadBoolean(key: String, default: Boolean?): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(context!!).getBoolean(key, default!!)
}

fun removeValue(key: String) {
    PreferenceManager.getDefaultSharedPreferences(context!!).edit().remove(key).apply()
}

fun loadString(key: String, default: String?): String {
    // If the key is missing and default is null, getString yields null and toString turns it into
    // the text "null".
    return PreferenceManager.getDefaultSharedPreferences(context!!).getString(key, default).toString()
}

fun saveString(key: String, value: String?) {
    PreferenceManager.getDefaultSharedPreferences(context!!).edit().putString(key, value!!).apply()
}

fun saveLong(key: String, value: Long) {
    PreferenceManager.getDefaultSharedPreferences(context!!).edit().putLong(key, value).apply()
}

fun loadLong(key: String): Long {
    // A missing key reads as 0.
    return PreferenceManager.getDefaultSharedPreferences(context!!).getLong(key, 0)
}}
