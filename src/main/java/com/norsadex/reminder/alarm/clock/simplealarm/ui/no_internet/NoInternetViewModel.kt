package com.norsadex.reminder.alarm.clock.simplealarm.ui.no_internet

import androidx.lifecycle.v0_2

/**
 * Declares no members of its own.
 */
class NoInternetViewModel : v0_2() {
}
