package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import android.app.Application
import android.content.Context
import android.media.AudioManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Starts Koin with the program's definitions, once per process.
 */
object AlarmApplicationInit {
    fun startOnce(application: Application) {
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(application)
            modules(module {
                single { application.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
            })
        }
    }
}
