/*
 * Persists three lists (MixCoverItem, SoundItem and MixItem) as JSON array strings, each in its
 * own SharedPreferences file under a paired prefs-name and key constant. The add methods read the
 * stored string, parse it into a JSONArray, append the Gson form of the new item and commit the
 * whole array back. The get methods let Gson turn the string into a typed list. The remove and
 * rename methods decode each entry to a MixItem and match on getMixSoundId(). No state is kept
 * between calls; every call rereads and rewrites the full string.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.sleep;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveDefaultData {


    /**
     * PREFS_TAG and LIST_MIX hold the MixCoverItem list; each constant pair below names a separate
     * prefs file and the single key used inside it.
     */
    private static final String PREFS_TAG = "MyDefaultPrefs";
    private static final String LIST_MIX = "List_default";


    private static final String PREFS_TAG_Sound_Items = "MyDefaultPrefs_Sound_Items";
    private static final String LIST_MIX_Sound_Items = "List_default_Sound_Items";



    /**
     * Within this class, this pair is used only by removeDefaultMixInJSONArrayMixItem.
     */
    private static final String PREFS_TAG_Mix_Item = "MyDefaultPrefs_Mix_Item";
    private static final String LIST_MIX_Mix_Item = "List_default_Mix_Item";




    private static final String PREFS_TAG_soundItemSparse = "MyDefaultPrefs_soundItemSparse";
    private static final String LIST_MIX_soundItemSparse = "List_default_soundItemSparse";






    /**
     * Appends one cover item without checking for duplicates, so adding the same item twice stores
     * two entries; mode 0 is Context.MODE_PRIVATE.
     */
    public static void addDefaultMixInJSONArray(Context mContext, MixCoverItem mixItem) {

        Gson gson = new Gson();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG, 0);

        String jsonString = sharedPrefs.getString(LIST_MIX, "");
        String jsonMixItem = gson.toJson(mixItem);

        JSONArray jsonArray = new JSONArray();

        try {
            // An empty string means nothing is stored yet, so the fresh empty array is kept;
            // parsing "" would throw a JSONException.
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);
            }
            // The Gson output is reparsed into a JSONObject so the item nests as an object rather
            // than as an escaped string.
            JSONObject obj = new JSONObject(jsonMixItem);
            jsonArray.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This write also runs after a JSONException and saves whatever jsonArray holds at that
        // point.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX, jsonArray.toString());
        // commit() writes synchronously, blocking the caller until the file is saved.
        editor.commit();

    }


    /**
     * Follows the same append flow as addDefaultMixInJSONArray, but for SoundItem entries in their
     * own file.
     */
    public static void addDefaultMixInJSONArraySoundItems(Context mContext, SoundItem mixItem) {

        Gson gson = new Gson();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_Sound_Items, 0);

        String jsonString = sharedPrefs.getString(LIST_MIX_Sound_Items, "");
        String jsonMixItem = gson.toJson(mixItem);

        JSONArray jsonArray = new JSONArray();

        try {
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);
            }
            JSONObject obj = new JSONObject(jsonMixItem);
            jsonArray.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX_Sound_Items, jsonArray.toString());
        editor.commit();

    }


    /**
     * Follows the same append flow for MixItem entries; the remove and rename methods below edit
     * this same soundItemSparse list.
     */
    public static void addDefaultMixInJSONArraysoundItemSparse(Context mContext, MixItem mixItem) {

        Gson gson = new Gson();
        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_soundItemSparse, 0);

        String jsonString = sharedPrefs.getString(LIST_MIX_soundItemSparse, "");
        String jsonMixItem = gson.toJson(mixItem);

        JSONArray jsonArray = new JSONArray();

        try {
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);
            }
            JSONObject obj = new JSONObject(jsonMixItem);
            jsonArray.put(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX_soundItemSparse, jsonArray.toString());
        editor.commit();

    }





    /**
     * When nothing has been stored the key yields "", and Gson returns null for empty input, so
     * callers receive null rather than an empty list.
     */
    public static List<MixCoverItem> getDefaultMixList(Context mContext) {
        Gson gson = new Gson();
        List<MixCoverItem> alarmItems = new ArrayList<>();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX, "");
        // The anonymous TypeToken subclass keeps the generic List<MixCoverItem> type that erasure
        // would lose, so entries decode as MixCoverItem objects.
        Type type = new TypeToken<List<MixCoverItem>>() {
        }.getType();
        alarmItems = gson.fromJson(jsonString, type);
        return alarmItems;

    }




    /**
     * Reads the SoundItem list and returns null when nothing is stored, as getDefaultMixList does.
     */
    public static List<SoundItem> getDefaultMixListSoundItems(Context mContext) {
        Gson gson = new Gson();
        List<SoundItem> alarmItems = new ArrayList<>();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_Sound_Items, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX_Sound_Items, "");
        Type type = new TypeToken<List<SoundItem>>() {
        }.getType();
        alarmItems = gson.fromJson(jsonString, type);
        return alarmItems;

    }



    /**
     * Reads the MixItem list that the soundItemSparse add, remove and rename methods share.
     */
    public static List<MixItem> getDefaultMixListsoundItemSparse(Context mContext) {
        Gson gson = new Gson();
        List<MixItem> alarmItems = new ArrayList<>();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_soundItemSparse, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX_soundItemSparse, "");
        Type type = new TypeToken<List<MixItem>>() {
        }.getType();
        alarmItems = gson.fromJson(jsonString, type);
        return alarmItems;

    }


    /**
     * Drops entries whose getMixSoundId() equals the argument's, working on the Mix_Item file
     * rather than the soundItemSparse one.
     */
    public static void removeDefaultMixInJSONArrayMixItem(Context mContext, MixItem mixItem) {

        Gson gson = new Gson();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_Mix_Item, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX_Mix_Item, "");
        String jsonMixItem = gson.toJson(mixItem);

        JSONArray jsonArray = new JSONArray();
        try {
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                MixItem mixItem1 = gson.fromJson(jsonArray.get(i).toString(), MixItem.class);

                if (mixItem1.getMixSoundId() == mixItem.getMixSoundId()) {
                    jsonArray.remove(i);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX_Mix_Item, jsonArray.toString());
        editor.commit();

    }




    /**
     * Removes every entry in the soundItemSparse list that has the same getMixSoundId() as
     * mixItem, then commits the shortened array.
     */
    public static void removeDefaultMixInJSONArraysoundItemSparse(Context mContext, MixItem mixItem) {

        Gson gson = new Gson();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_soundItemSparse, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX_soundItemSparse, "");
        String jsonMixItem = gson.toJson(mixItem);

        JSONArray jsonArray = new JSONArray();
        try {
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                MixItem mixItem1 = gson.fromJson(jsonArray.get(i).toString(), MixItem.class);

                if (mixItem1.getMixSoundId() == mixItem.getMixSoundId()) {
                    jsonArray.remove(i);
                    // Stepping i back rechecks the slot that the next entry shifted into. For
                    // example, with ids [3,3,5] and 3 removed: the entry at 0 goes, i returns to
                    // 0, the second 3 is now at 0 and goes too, and then 5 at 0 is kept, leaving
                    // [5].
                    i--;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX_soundItemSparse, jsonArray.toString());
        editor.commit();

    }




    /**
     * Builds renameArray as a new copy of the soundItemSparse list: each entry whose id matches
     * becomes the passed mixItem carrying the new name, and the others are copied across. The
     * result replaces the stored string.
     */
    public static void renameDefaultMixInJSONArraysoundItemSparse(Context mContext, MixItem mixItem, String name) {

        Gson gson = new Gson();

        SharedPreferences sharedPrefs = mContext.getSharedPreferences(PREFS_TAG_soundItemSparse, 0);
        String jsonString = sharedPrefs.getString(LIST_MIX_soundItemSparse, "");





        JSONArray renameArray= new JSONArray();
        JSONArray jsonArray = new JSONArray();
        try {
            if (jsonString.length() != 0) {
                jsonArray = new JSONArray(jsonString);

            }
            for (int i = 0; i < jsonArray.length(); i++) {
                MixItem mixItem1 = gson.fromJson(jsonArray.get(i).toString(), MixItem.class);

                if (mixItem1.getMixSoundId() == mixItem.getMixSoundId()) {
                    // setName changes the caller's object, and the whole passed item, not only its
                    // name, replaces the stored entry.
                    mixItem.setName(name);
                    String jsonMixItem = gson.toJson(mixItem);

                    JSONObject obj = new JSONObject(jsonMixItem);
                    renameArray.put(obj);


                } else {
                    // Non-matching entries are decoded and re-encoded through MixItem, and Gson
                    // skips JSON fields that MixItem lacks, so only mapped fields are kept.
                    MixItem mixItem2 = gson.fromJson(jsonArray.get(i).toString(), MixItem.class);
                    String jsonMixItem = gson.toJson(mixItem2);
                    JSONObject obj = new JSONObject(jsonMixItem);
                    renameArray.put(obj);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException, renameArray holds only the entries copied before the failure, and
        // those are what get committed.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(LIST_MIX_soundItemSparse, renameArray.toString());
        editor.commit();

    }








}
