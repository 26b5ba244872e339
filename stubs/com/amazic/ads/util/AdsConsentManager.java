// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Consent (UMP): no form is shown. The answer is the stored IAB TCF purpose consent
 * ("IABTCF_PurposeConsents" starting with '1'); none is stored by default, so consent is refused.
 */
public class AdsConsentManager {
    public interface UMPResultListener {
        void onCheckUMPSuccess(boolean result);
    }

    private final Activity activity;

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    public void requestUMP(boolean enableDebug, String testDevice, boolean resetData, UMPResultListener listener) {
        listener.onCheckUMPSuccess(getConsentResult(activity));
    }

    public static boolean getConsentResult(Context context) {
        String consents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", "");
        return consents.startsWith("1");
    }
}
