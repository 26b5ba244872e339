// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.app.Activity;

import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.callback.InterCallback;

/** Splash ads (inter or app-open, chosen by the remote flags): none loads, so the splash goes on at once. */
public class AdsSplash {
    public static AdsSplash init(boolean showInter, boolean showOpen, String rate) {
        return new AdsSplash();
    }

    public void showAdsSplashApi(Activity activity, AdCallback adCallback, InterCallback interCallback) {
        adCallback.onNextAction();
    }

    /** Nothing is pending after showAdsSplashApi, so resuming does nothing. */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback adCallback, InterCallback interCallback) {
    }
}
