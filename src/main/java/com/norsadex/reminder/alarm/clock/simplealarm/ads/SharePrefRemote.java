/*
 * Persists remote-config values in the private SharedPreferences file "remote_config", one entry
 * per parameter name. Each value type has its own getter and setter pair. Reading a key with a
 * different type than it was stored with makes SharedPreferences throw ClassCastException. Writes
 * use apply, so the new value is visible in memory at once and reaches disk asynchronously.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote-config values as last stored by the splash (keys named as the remote parameters).
 * Unset values answer the defaults: ads off, empty text, zero.
 */
public class SharePrefRemote {
    /**
     * All values share this one file; the name constants below are the keys.
     */
    private static final String PREF_NAME = "remote_config";

    /**
     * The key strings equal the remote parameter names, so the same string serves both the remote
     * lookup and these getters.
     */
    public static final String open_splash = "open_splash";
    public static final String inter_splash = "inter_splash";
    public static final String inter_add = "inter_add";
    public static final String inter_bedtime = "inter_bedtime";
    public static final String inter_intro = "inter_intro";
    public static final String inter_save = "inter_save";
    public static final String native_lang = "native_lang";
    public static final String native_intro = "native_intro";
    public static final String native_home = "native_home";
    public static final String native_timer = "native_timer";
    public static final String native_stop_watch = "native_stop_watch";
    public static final String native_per = "native_per";
    public static final String native_exit = "native_exit";
    public static final String native_item_sleep_sound = "native_item_sleep_sound";
    public static final String appopen_resume = "appopen_resume";
    public static final String banner_all = "banner_all";
    public static final String remote_update = "remote_update";
    public static final String rate_aoa_inter_splash = "rate_aoa_inter_splash";
    public static final String interval_between_interstitial = "interval_between_interstitial";
    public static final String interval_interstitial_from_start = "interval_interstitial_from_start";

    /**
     * Fetched on each call; the platform hands back the same cached instance for the same file
     * name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean get_config(Context context, String name) {
        // An unset key reads as false, so the ad slot stays off.
        return prefs(context).getBoolean(name, false);
    }

    public static void set_config(Context context, String name, boolean value) {
        prefs(context).edit().putBoolean(name, value).apply();
    }

    public static String get_config_string(Context context, String name) {
        // An unset key gives an empty string, never null.
        return prefs(context).getString(name, "");
    }

    public static void set_config_string(Context context, String name, String value) {
        prefs(context).edit().putString(name, value).apply();
    }

    public static long get_config_long(Context context, String name) {
        // An unset key reads as 0.
        return prefs(context).getLong(name, 0L);
    }

    public static void set_config_long(Context context, String name, long value) {
        prefs(context).edit().putLong(name, value).apply();
    }

    /** Firebase Remote Config is not served here: a number parameter answers its default, 0. */
    public static long getRemoteConfigLong(String name) {
        return 0L;
    }
}
