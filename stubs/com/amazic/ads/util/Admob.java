// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.amazic.ads.callback.NativeCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    private static Admob instance;

    public static synchronized Admob getInstance() {
        if (instance == null) instance = new Admob();
        return instance;
    }

    public void initAdmod(Context context, List<String> testDeviceList) {
    }

    public void setOpenShowAllAds(boolean openShowAllAds) {
    }

    public void setTimeInterval(long timeInterval) {
    }

    public void setOpenActivityAfterShowInterAds(boolean open) {
    }

    /** A native ad never loads: the caller hears the failure at once. */
    public void loadNativeAd(Context context, List<String> listId, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadBannerFragmentFloor(Activity activity, List<String> listId, View rootView) {
    }
}
