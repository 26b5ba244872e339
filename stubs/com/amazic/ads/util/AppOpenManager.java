// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.app.Activity;
import android.app.Application;

import com.amazic.ads.callback.AdCallback;

import java.util.List;

/** App-open ads: none are loaded, so there is nothing to show on resume. */
public class AppOpenManager {
    private static AppOpenManager instance;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) instance = new AppOpenManager();
        return instance;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void initApi(Application application) {
    }

    /** No ad loads: the splash goes on at once. */
    public void loadOpenAppAdSplashFloor(Activity activity, List<String> listId, boolean isShow, AdCallback callback) {
        if (callback != null) callback.onNextAction();
    }
}
