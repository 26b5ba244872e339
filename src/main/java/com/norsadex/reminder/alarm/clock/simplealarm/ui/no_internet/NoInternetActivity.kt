/*
 * Shows a no-connection screen in which Back ends the whole task and the try-again button opens
 * Wi-Fi settings. On API 29 and above it opens the Wi-Fi settings panel. On older versions it
 * opens the full Wi-Fi settings screen.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.no_internet

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.v_2
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityNoInternetBinding
import com.norsadex.reminder.alarm.clock.simplealarm.extension.tap
import com.amazic.library.ads.app_open_ads.AppOpenManager

class NoInternetActivity : BaseActivity() {
    private lateinit var binding: ActivityNoInternetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The callback is built with true, and it calls finishAffinity, so Back closes this
        // activity along with those below it in the task.
        onBackPressedDispatcher.h(this, object : v_2(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
        binding.tvTryAgain.tap {
            // Settings.Panel exists only from API 29, so older devices take the else branch.
            if (Build.VERSION.SDK_INT >= 29) {
                startActivity(Intent(Settings.Panel.ACTION_WIFI))
            } else {
                // Only the older branch asks AppOpenManager to disable app resume for this class
                // before it leaves for settings.
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(javaClass)
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }
    }
}
