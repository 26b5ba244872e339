package com.norsadex.reminder.alarm.clock.simplealarm.util

import android.content.Context
import com.norsadex.reminder.alarm.clock.simplealarm.common.Common

object CheckInternet {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = Common.haveNetworkConnection(context)
}
