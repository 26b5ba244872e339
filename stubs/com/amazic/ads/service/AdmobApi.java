// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.service;

import android.content.Context;

import com.amazic.ads.callback.ApiCallBack;

import java.util.ArrayList;
import java.util.List;

/** Ad unit ids from the ad server: none are fetched, every list is empty, and the API is ready at once. */
public class AdmobApi {
    private static AdmobApi instance;

    public static synchronized AdmobApi getInstance() {
        if (instance == null) instance = new AdmobApi();
        return instance;
    }

    public void init(Context context, String linkServer, String appId, ApiCallBack callBack) {
        callBack.onReady();
    }

    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }

    public List<String> getListIDBannerAll() {
        return new ArrayList<>();
    }

    public List<String> getListIDNativeIntro() {
        return new ArrayList<>();
    }

    public List<String> getListIDNativePermission() {
        return new ArrayList<>();
    }
}
