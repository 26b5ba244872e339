// Stand-in for the ads library com.amazic.ads (not served): no ad ever loads or shows; every callback the app waits on is called.
package com.amazic.ads.util.manager.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

/** A banner for one screen: it never loads, so its container is emptied and hidden. */
public class BannerManager {
    private final FrameLayout container;

    public BannerManager(Activity activity, FrameLayout container, LifecycleOwner lifecycleOwner) {
        this.container = container;
        reloadAdNow();
    }

    public void setReloadAds() {
    }

    public void reloadAdNow() {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
