// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util.manager.native_ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

/** A native ad for one screen: it never loads, so its container (shimmer included) is emptied and hidden. */
public class NativeManager {
    private final FrameLayout container;

    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, FrameLayout container) {
        this.container = container;
        reloadAdNow();
    }

    public void reloadAdNow() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
