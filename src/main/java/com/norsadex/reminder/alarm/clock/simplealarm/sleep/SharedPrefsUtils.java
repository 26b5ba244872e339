package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Class for easier using {@link SharedPreferences}.
 */
public final class SharedPrefsUtils {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private SharedPrefsUtils() {}

    /**
     * Gets boolean value from shared preferences by @param key parameter.
     */
    public static boolean getBooleanPreference(final Context context, final String key,
                                               final boolean defaultValue) {
        // Every helper here uses this one preferences file, so keys must be unique across all
        // callers. Changing the file name hides values that were already saved.
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Gets long value from shared preferences by @param key parameter.
     */
    public static long getLongPreference(final Context context, final String key,
                                         final long defaultValue) {
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    /**
     * Gets string value from shared preferences by @param key parameter.
     */
    public static String getStringPreference(final Context context, final String key) {
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        // Returns null when the key has never been set.
        return prefs != null ? prefs.getString(key, null) : null;
    }

    /**
     * Sets boolean value in shared preferences by @param key parameter.
     */
    public static boolean setBooleanPreference(final Context context, final String key,
                                               final boolean value) {
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // commit writes synchronously and returns true only if the write succeeded. A false
            // result can also come from the null check below.
            return editor.commit();
        }
        return false;
    }

    /**
     * Sets long value in shared preferences by @param key parameter.
     */
    public static boolean setLongPreference(final Context context, final String key,
                                            final long value) {
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Sets String value in shared preferences by @param key parameter.
     */
    public static boolean setStringPreference(final Context context, final String key,
                                              final String value) {
        final SharedPreferences prefs = context.getSharedPreferences("com.relax.sleep.sleepsound.KEY_USER_DATA", Context.MODE_PRIVATE);
        // A null or empty key is refused and returns false. A null value passed to putString
        // removes the key instead of storing an empty string.
        if (prefs != null && !TextUtils.isEmpty(key)) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return editor.commit();
        }
        return false;
    }
}
