package com.norsadex.reminder.alarm.clock.simplealarm.extension

import android.os.SystemClock
import android.view.View

private const val TAP_INTERVAL_MS = 500L

/** A click listener that ignores taps coming within half a second of the last one. */
fun View.tap(action: (View) -> Unit) {
    var lastTap = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastTap >= TAP_INTERVAL_MS) {
            lastTap = now
            action(view)
        }
    }
}
