/*
 * Wires the app together once per process. The lock-guarded Koin start comes first; the channels
 * and the alarm restore after it need a running Koin and must not run twice, which the early
 * return inside the lock ensures. Everything else reaches these definitions later through
 * globalInject.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.preference.PreferenceManager
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler
import com.norsadex.reminder.alarm.clock.simplealarm.background.KlaxonPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.background.NotificationsPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.logger.Logger
import com.norsadex.reminder.alarm.clock.simplealarm.main.UiStoreModule
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarms
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmsRepository
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The composition root: starts Koin with the app's definitions, creates the notification
 * channels and puts the stored alarms back on AlarmManager. Runs once per process (again only
 * after Koin was stopped).
 */
object AlarmApplicationInit {

    @JvmStatic
    fun startOnce(app: Application) {
        // Two callers at once would otherwise both see no Koin and both start it; the second one
        // to enter now returns.
        synchronized(this) {
            // synchronized is inline, so this return leaves startOnce itself, and the channel and
            // alarm setup below are skipped too.
            if (GlobalContext.getOrNull() != null) return
            startKoin {
                androidContext(app)
                modules(module {
                    single { Store() }
                    single { Prefs(PreferenceManager.getDefaultSharedPreferences(app)) }
                    single { AlarmsRepository(File(app.filesDir, "alarms.bin")) }
                    single { AlarmsScheduler(app) }
                    single { NotificationsPlugin(app, get()) }
                    // Each get() is resolved by its parameter type from the singles above.
                    single<IAlarmsManager> { Alarms(app, get(), get(), get(), get(), get()) }
                    single { app.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
                    // factory: each injection gets a fresh KlaxonPlugin, while the named one below
                    // is a single instance shared by all who ask for it.
                    factory { KlaxonPlugin(app, get()) }
                    single(named("volumePreferenceDemo")) { KlaxonPlugin(app, get()) }
                    // The tag comes as a parameter at lookup time, as globalLogger passes it with
                    // parametersOf.
                    factory { (tag: String) -> Logger.create(tag) }
                }, module(moduleDeclaration = UiStoreModule))
            }
        }
        // Runs only on the call that started Koin; Alarms.start() then puts the stored alarms back
        // on AlarmManager.
        NotificationsPlugin.createChannels(app)
        (GlobalContext.get().get<IAlarmsManager>() as Alarms).start()
    }
}
