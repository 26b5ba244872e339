/*
 * Shows an exit confirmation bottom sheet: No logs an event and closes it, Yes closes it and then
 * runs closeAppListener. When a remote flag and the consent check both pass, a native ad is loaded
 * into the nativeExit container. Otherwise that container is emptied and hidden. The ad callback
 * fills whichever binding is current when the load finishes.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.BottomSheetExitBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetExit : BottomSheetDialogFragment() {
    /**
     * Assigned by the caller; when null, Yes only dismisses the sheet.
     */
    var closeAppListener : (() -> Unit)? = null
    lateinit var binding: BottomSheetExitBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetExitBinding.inflate(inflater, container, false)
        binding.btnNo.setOnClickListener {
            LogEventManager.logEvent(context, "exit_no_click")
            dismiss()
        }
        binding.btnYes.setOnClickListener {
            // Dismiss runs before the callback, so the sheet is already closing when the listener
            // acts.
            dismiss()
            closeAppListener?.invoke()
        }

        if (SharePrefRemote.get_config(context, "native_exit") && AdsConsentManager.getConsentResult(context)) {
            Admob.getInstance().loadNativeAd(
                context,
                AdmobApi.getInstance().getListIDByName("native_exit"),
                object  : NativeCallback(){
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // The load can finish after the fragment has detached, and then the ad is
                        // dropped instead of inflated.
                        val ctx = context ?: return
                        val adView: NativeAdView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.layout_ads_native_exit,
                                null,
                                false
                            ) as NativeAdView

                        // Clearing first leaves only the newest ad in the container if more than
                        // one load result arrives.
                        binding.nativeExit.removeAllViews()
                        binding.nativeExit.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                    }
                }
            )
        } else {
            binding.nativeExit.removeAllViews()
            // GONE rather than INVISIBLE, so the empty ad slot takes no space in the sheet.
            binding.nativeExit.visibility = View.GONE

        }
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BaseDialog
    }
}
