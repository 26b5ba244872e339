/*
 * Dialog listener that passes button callbacks to the owning fragment. onCreate calls start and
 * onQuite calls showChoose, and each then logs an analytics event. onClose only defers to the base
 * class.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.Listener
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager

class AlarmFragmentOnViewCreated3Dialog1 internal constructor(private val fragment: AlarmFragment) : Listener() {
    override fun onClose() {
        super.onClose()
    }

    override fun onCreate() {
        super.onCreate()
        // start runs before logging, and the event uses the fragment's context.
        fragment.start()
        LogEventManager.logEvent(fragment.getContext(), "add_new_alarm_click")
    }

    override fun onQuite() {
        super.onQuite()

        fragment.showChoose()
        LogEventManager.logEvent(fragment.getContext(), "add_quickk_alarm_click")
    }
}
