// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.app.Application;

/** The library's Application base: the app names its debug flag and attribution keys. No ad SDK is started here. */
public abstract class AdsApplication extends Application {
    public abstract boolean buildDebug();

    public abstract String getFacebookID();

    public abstract String getAppTokenAdjust();
}
