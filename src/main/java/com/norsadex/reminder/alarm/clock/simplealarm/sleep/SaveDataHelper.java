package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The user's own mixes, kept as one JSON list in SharedPreferences like SaveDefaultData's lists.
 */
public class SaveDataHelper {

    private static final String PREFS_TAG = "MyPrefs";
    private static final String LIST_MIX = "List_mix";

    /**
     * Null while nothing is stored.
     */
    public static List<MixItem> getCustomMixList(Context mContext) {
        Gson gson = new Gson();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX, "");
        Type type = new TypeToken<List<MixItem>>() {
        }.getType();
        return gson.fromJson(jsonString, type);
    }
}
