// Stand-in for Google Mobile Ads (play-services-ads, not served): the interstitial ad type. No ad ever loads, so no instance exists.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
