/*
 * Sets up the Application process on startup, building on the ads base class. onCreate calls super
 * first, then runs startOnce, then stops the app-open ad manager from acting on the splash screen
 * and both alarm alert screens. After that it initializes AppsFlyer events, Firebase and Fresco.
 * The override methods give the base class its debug flag, its Facebook app id taken from string
 * resources, and its Adjust token.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import android.app.Application
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.alert.AlarmAlertFullScreen
import com.norsadex.reminder.alarm.clock.simplealarm.main.SplashScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.AlertAlarmActivity
import com.amazic.ads.event.AppsflyerEvent
import com.amazic.ads.util.AdsApplication
import com.amazic.ads.util.AppOpenManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.firebase.FirebaseApp

class AlarmApplication : AdsApplication() {

    companion object {
        /**
         * JvmStatic lets Java callers write AlarmApplication.startOnce without going through
         * Companion.
         */
        @JvmStatic
        fun startOnce(application: Application) {
            AlarmApplicationInit.startOnce(application)
        }
    }

    override fun buildDebug(): Boolean {
        return false
    }

    override fun getFacebookID(): String {
        return getString(R.string.facebook_app_id)
    }

    override fun getAppTokenAdjust(): String {
        return "YOUR_ADJUST_APP_TOKEN"
    }

    override fun onCreate() {
        super.onCreate()
        startOnce(this)
        // The app-open ad manager is told not to act when the app resumes onto these three
        // screens, so alarm alerts and the splash are left as they are.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(AlarmAlertFullScreen::class.java)
        AppOpenManager.getInstance().disableAppResumeWithActivity(AlertAlarmActivity::class.java)
        AppsflyerEvent.getInstance().init(this, getString(R.string.appsflyer), true)
        FirebaseApp.initializeApp(baseContext)
        // Fresco runs without native code: buffer memory chunks, the Java transcoder, native code
        // disabled in the pipeline, and false for native code at init.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).experiment().setNativeCodeDisabled(true).build(), null, false)
    }

}
