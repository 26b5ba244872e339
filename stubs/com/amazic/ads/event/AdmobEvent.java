// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.event;

import android.content.Context;
import android.os.Bundle;

/** Ad analytics events: not sent anywhere. */
public class AdmobEvent {
    public static void logEvent(Context context, String eventName, Bundle bundle) {
    }
}
