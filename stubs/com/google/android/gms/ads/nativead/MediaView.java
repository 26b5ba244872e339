// Stand-in for Google Mobile Ads' MediaView (ads are not rebuilt here; no ad is ever shown): a plain container view
// so that the native-ad layouts inflate.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
