/*
 * Handles the add-alarm menu callbacks from the Listener base. Creating an alarm goes through an
 * interstitial ad, driven by a remotely configured setting, before the fragment starts. The quick
 * option opens a chooser. Each action logs an analytics event.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.Listener
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager

class AddAlarmListener(private val fragment: AlarmFragment) : Listener() {
    override fun onClose() {
        super.onClose()
    }

    override fun onCreate() {
        super.onCreate()
        AdsManager().showInter(
            SharePrefRemote.get_config(fragment.context, SharePrefRemote.inter_add),
            fragment.requireActivity()
        ) {
            // Starts the fragment only from the ad manager's callback, never directly here.
            fragment.start()
        }
        // Logged right after the ad is requested, without waiting for the callback.
        LogEventManager.logEvent(fragment.context, "add_new_alarm_click")
    }

    override fun onQuite() {
        super.onQuite()
        fragment.showChoose()
        LogEventManager.logEvent(fragment.context, "add_quickk_alarm_click")
    }
}
