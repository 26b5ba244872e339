// Stand-in for Google Mobile Ads (play-services-ads, not served): the native ad type the ads library hands out. No ad ever loads, so no instance exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
