/*
 * Logs every emission of the reload-ad flag and clears the shared flag when it is true. The false
 * value that follows is only logged.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import android.util.Log

internal object AlarmFragmentOnViewCreated2 : (Boolean) -> Unit {
    override fun invoke(isReloadAd: Boolean) {
        Log.d("AlarmFragment", "observe: isReloadAd")
        if (isReloadAd) {

            AlarmFragment.isReloadAdLiveData.value = false
        }
    }
}
