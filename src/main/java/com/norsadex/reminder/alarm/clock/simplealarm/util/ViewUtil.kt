package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.view.View

object ViewUtil {
    /** Disables the view for a moment so that a double tap acts once. */
    @JvmStatic
    fun delayClick(view: View?) {
        view ?: return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }
}
