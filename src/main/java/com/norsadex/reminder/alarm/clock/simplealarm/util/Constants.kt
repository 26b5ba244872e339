/*
 * Two string constants: a splash activity name and a screen key.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.util

object Constants {
    const val SPLASH_ACTIVITY: String = "SplashScreenActivity"
    const val SCREEN: String = "SCREEN"
}
