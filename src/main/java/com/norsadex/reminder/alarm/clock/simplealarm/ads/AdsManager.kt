/*
 * Wraps the ads library behind app-level calls. The banner call and the lifecycle-aware native
 * overload only construct the library's manager classes. The fragment banner hides its container.
 * loadInter does nothing, and showInter runs its continuation at once. For native ads, the layout
 * overload builds a callback that inflates the ad into the container, and the callback overload
 * decides whether to load at all. A disabled slot or a failed load empties and hides the
 * container.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ads

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.util.Admob
import com.amazic.ads.util.manager.banner.BannerManager
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The app's ad calls, over the ads library. No interstitial is ever loaded here, so showInter goes
 * straight on; a native ad that does not load leaves its container empty and hidden.
 */
class AdsManager {

    /**
     * Only constructs the manager from the activity, container and lifecycle owner; this method
     * does nothing else.
     */
    fun loadBanner(activity: Activity, lifecycleOwner: LifecycleOwner, container: FrameLayout): BannerManager {
        return BannerManager(activity, container, lifecycleOwner)
    }

    /**
     * Clears any previous views and hides the container; activity and rootView are not used.
     */
    fun loadBannerFragment(activity: Activity, container: FrameLayout, rootView: View) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    fun loadInter(activity: Activity) {
    }

    /** Runs [next] once the interstitial step is over; with no interstitial loaded that is at once. */
    fun showInter(isShow: Boolean, activity: Activity, next: () -> Unit) {
        next()
    }

    /**
     * Each loaded ad is inflated from layoutRes and cast to NativeAdView, so the layout's root
     * must be a NativeAdView or the cast throws.
     */
    fun loadAdsNativeFlow(
        context: Context?, listId: List<String>, container: FrameLayout, layoutRes: Int, isShow: Boolean
    ) {
        loadAdsNativeFlow(context, listId, container, isShow, object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                val adView = LayoutInflater.from(container.context).inflate(layoutRes, null) as NativeAdView
                // Clearing first means a later load replaces the shown ad instead of stacking a
                // second view.
                container.removeAllViews()
                container.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
            }

            override fun onAdFailedToLoad() {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        })
    }

    /**
     * When isShow is false or context is null, nothing is requested and the failure callback runs
     * at once. The container is then hidden exactly as after a failed load. The container
     * parameter is not used here.
     */
    fun loadAdsNativeFlow(
        context: Context?, listId: List<String>, container: FrameLayout, isShow: Boolean, callback: NativeCallback
    ) {
        if (isShow && context != null) {
            Admob.getInstance().loadNativeAd(context, listId, callback)
        } else {
            callback.onAdFailedToLoad()
        }
    }

    /**
     * Returns a NativeManager over the container only; listId, layoutRes, shimmerRes and isShow
     * are not passed on.
     */
    fun loadAdsNativeFlow(
        activity: Activity, lifecycleOwner: LifecycleOwner, listId: List<String>, container: FrameLayout,
        layoutRes: Int, shimmerRes: Int, isShow: Boolean
    ): NativeManager {
        return NativeManager(activity, lifecycleOwner, container)
    }
}
