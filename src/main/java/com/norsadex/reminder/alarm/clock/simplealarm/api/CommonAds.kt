package com.norsadex.reminder.alarm.clock.simplealarm.api

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Tasks

/**
 * Remote config. Firebase Remote Config is not served here, so the fetch completes at once having
 * activated the defaults, and every parameter answers its default (false, "").
 */
object CommonAds {
    fun initRemoteConfig(listener: OnCompleteListener<Boolean>) {
        listener.onComplete(Tasks.forResult(true))
    }

    fun getRemoteConfigBoolean(name: String): Boolean {
        return false
    }

    fun getRemoteConfigStringSingleParam(name: String): String {
        return ""
    }
}
