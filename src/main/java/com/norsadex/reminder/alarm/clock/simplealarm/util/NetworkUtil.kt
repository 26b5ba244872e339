package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import com.norsadex.reminder.alarm.clock.simplealarm.common.Common

object NetworkUtil {
    @JvmStatic
    fun isNetworkActive(context: Context): Boolean = Common.haveNetworkConnection(context)
}
