/*
 * Shows a welcome-back screen with a native ad and one button that only closes it. onCreate sets
 * the locale before super.onCreate and logs a view event. It then registers a back handler with an
 * empty body, enables tvStart so that a tap finishes the activity, and builds a NativeManager for
 * the "native_wb" key through loadNative. onRestart asks the manager held in nativeManager to
 * reload its ad.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.v_2
import androidx.appcompat.app.d_2
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityWelcomeBackBinding
import com.norsadex.reminder.alarm.clock.simplealarm.extension.tap
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SystemUtil
import com.amazic.library.ads.admob.AdmobApi
import com.amazic.library.ads.native_ads.NativeBuilder
import com.amazic.library.ads.native_ads.NativeManager

class WelcomeBackActivity : d_2() {
    private var nativeManager: NativeManager? = null

    override fun onRestart() {
        super.onRestart()
        // The ?. skips the reload while nativeManager is still null.
        nativeManager?.reloadAdNow()
    }

    private val binding: ActivityWelcomeBackBinding by lazy {
        ActivityWelcomeBackBinding.inflate(layoutInflater)
    }

    fun loadNative(
        activity: Activity,
        lifecycleOwner: androidx.lifecycle.s_2,
        frAds: android.widget.FrameLayout,
        remoteConfigKey: String,
        listIdAd: MutableList<String>,
        adLayoutId: Int,
        shimmerLayoutId: Int,
        buttonAdLayoutId: Int,
        buttonShimmerLayoutId: Int,
    ) {
        // NativeBuilder takes shimmerLayoutId before adLayoutId, the reverse of loadNative's
        // parameter order.
        val nativeBuilder = NativeBuilder(activity, frAds, shimmerLayoutId, adLayoutId, buttonAdLayoutId)
        nativeBuilder.setListIdAd(listIdAd)
        nativeManager = NativeManager(activity, lifecycleOwner, nativeBuilder, remoteConfigKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate and before the lazy binding is first read in
        // setContentView.
        SystemUtil.setLocale(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        LogEventManager.logEvent(this, "welcome_back_view")

        //disable back in this activity

        val callback: v_2 = object : v_2(true) {
            override fun handleOnBackPressed() {
            }
        }
        this.onBackPressedDispatcher.h(this, callback)

        // Full opacity and enabled state are set explicitly before the tap handler is attached.
        binding.tvStart.alpha = 1f
        binding.tvStart.isEnabled = true

        binding.tvStart.tap {
            finish()
        }

        // The ad ids come from AdmobApi under "native_wb"; the same layout fills both the ad and
        // button-ad slots, and the same shimmer layout fills both shimmer slots.
        loadNative(this, this, binding.frAds, "native_wb", AdmobApi.getInstance().getListIDByName("native_wb"), R.layout.native_large_ads_with_button_above, R.layout.shimmer_native_large_with_button_above, R.layout.native_large_ads_with_button_above, R.layout.shimmer_native_large_with_button_above)

    }

}
