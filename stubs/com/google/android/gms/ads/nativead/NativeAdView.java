// Stand-in for Google Mobile Ads' NativeAdView (ads are not rebuilt here; no ad is ever shown): a plain container view
// so that the native-ad layouts inflate.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
