/*
 * Keeps one alarm ringing in the foreground. onStartCommand looks up the alarm, posts the ringing
 * notification, starts the tone and vibration, and opens the alert screen. A subscription made in
 * onCreate watches the store for this alarm's snooze, dismiss or auto-silence and then stops
 * everything. ringingId links the two parts. A new start replaces the tone that is playing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.background

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.globalInject
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Runs in the foreground while an alarm rings: its notification, the tone (KlaxonPlugin), the
 * vibration, and the alert screen. It stops when the alarm is snoozed, dismissed or silenced.
 */
class AlertService : Service() {
    private val store: Store by globalInject()
    private val alarms: IAlarmsManager by globalInject()
    private val notifications: NotificationsPlugin by globalInject()
    private val klaxon: KlaxonPlugin by globalInject()

    /**
     * -1 means nothing is ringing, and end events for other ids are ignored.
     */
    private var ringingId = -1
    private var playing: Disposable = Disposables.disposed()
    private var events: Disposable = Disposables.disposed()

    override fun onCreate() {
        super.onCreate()
        // Subscribed for the whole life of the service and disposed in onDestroy.
        events = store.events.subscribe { event ->
            val endedId = when (event) {
                is Event.SnoozedEvent -> event.id
                is Event.DismissEvent -> event.id
                is Event.Autosilenced -> event.id
                else -> null
            }
            if (endedId != null && endedId == ringingId) stopRinging()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives -1.
        val id = intent?.getIntExtra(AlarmsScheduler.EXTRA_ALARM, -1) ?: -1
        val prealarm = intent?.getBooleanExtra(EXTRA_PREALARM, false) ?: false
        val alarm = alarms.getAlarm(id)?.data
        if (alarm == null) {
            // Stops only when nothing is ringing, so a request with an unknown id during ringing
            // does not end it.
            if (ringingId == -1) stopSelf()
            return START_NOT_STICKY
        }
        // Called first, because a started service must promptly enter the foreground with a
        // notification.
        startForeground(NotificationsPlugin.RINGING_NOTIFICATION_ID, notifications.ringingNotification(alarm, prealarm))
        ringingId = id
        NotificationsPlugin.checkVibrate = false
        // The previous tone is disposed before the new one starts, so two tones never play at
        // once.
        playing.dispose()
        playing = klaxon.go(PluginAlarmData(id, alarm.alarmtone, alarm.label), prealarm, Observable.just(TargetVolume.FADED_IN))
        // A pre-alarm plays the tone only, without vibration.
        if (!prealarm) notifications.startVibration(alarm)
        startActivity(NotificationsPlugin.alertIntent(this, id))
        return START_NOT_STICKY
    }

    private fun stopRinging() {
        ringingId = -1
        playing.dispose()
        notifications.stopVibration()
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        events.dispose()
        playing.dispose()
        notifications.stopVibration()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_PREALARM = "intent.extra.prealarm"
    }
}
