/*
 * Empty ViewModel that holds no state or behaviour of its own.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.no_internet

import androidx.lifecycle.ViewModel

class NoInternetViewModel : ViewModel() {
}
