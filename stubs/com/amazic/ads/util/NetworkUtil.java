// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The library's network check (real: the active network is connected). */
public class NetworkUtil {
    public static boolean isNetworkActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
