package com.norsadex.reminder.alarm.clock.simplealarm.base

import androidx.appcompat.app.AppCompatActivity
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager

/**
 * Base of the app's screens: each holds the ad calls it makes.
 */
open class BaseActivity : AppCompatActivity() {
    val adsManager = AdsManager()
}
