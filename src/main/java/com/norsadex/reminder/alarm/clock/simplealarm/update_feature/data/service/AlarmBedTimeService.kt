/*
 * Plays bedtime and wake-up alarms as a foreground service. onStartCommand reads the AlarmBedTime
 * and its TYPE_ALARM request code, and re-arms the week's one-shot alarms through
 * AlarmBedTimeSetUp. It then compares the code with today's day of week to choose between ringing
 * (sound, vibration and AlertAlarmActivity) and, for a wake-up with isWakeUp off, a plain
 * notification. Bound clients reach the instance through LocalBinder. They silence it with
 * stopTool or stopMedia and make it ring again later with registerBroadcastSnooze or handelSnooze.
 * These paths share the media player, the snooze fields and the snooze receiver, and onDestroy
 * releases them.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.main.SplashScreenActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.AlertAlarmActivity
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.device.DeviceController
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.NotificationManager
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope

class AlarmBedTimeService : Service() {
    /**
     * Returned from onBind so that clients in this process can get the running instance and call
     * its public methods.
     */
    private val binder = LocalBinder()


    @Suppress("DEPRECATION")
    private var wakeLock: PowerManager.WakeLock? = null

    // variables for alarm handler
    private var mMediaPlayer: MediaPlayer? = null
    private var coroutineScope: CoroutineScope? = null

    // variables for snooze handler
    private var snoozeTime: String? = null
    /**
     * Snooze state, set by registerBroadcastSnooze and read on every time tick by
     * AlarmBedTimeSnoozeReceiver.
     */
    private var alarmBedTime: AlarmBedTime? = null
    private var type: Int? = null
    /**
     * Non-null once registered. This keeps the receiver from being registered twice and tells
     * onDestroy to unregister it.
     */
    private var alarmBedTimeSnoozeReceiver: AlarmBedTimeSnoozeReceiver? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so
     * handelSnooze callbacks run on the main thread.
     */
    private val snoozeHandler = Handler()

    private var mSharedPreference: SharedPreference? = null


    /**
     * Starts ringing for an alarm. Any existing player is released first so that only one plays,
     * then a new one is made from the ringtone URI at soundValue / 10 volume; for example,
     * soundValue 7 gives 0.7 on both channels. With no ringtone, the existing player is only
     * released. Vibration starts only when isVibrate is set.
     */
    private fun addModeMoreTool(time: AlarmBedTime) {

        if (time.ringtone != null) {
            mMediaPlayer?.let {
                DeviceController.controlMedia("ACTION_RELEASE", it)
            }

            // MediaPlayer.create returns null when the URI cannot be prepared, which is why the
            // calls below use safe calls.
            mMediaPlayer = MediaPlayer.create(this, Uri.parse(time.ringtone))


            // Min volume is 0.0 -> 0% and max volume is 1.0 -> 100%
            val volume = time.soundValue / 10f
            mMediaPlayer?.setVolume(volume, volume)

            mMediaPlayer?.let {
                // A partial wake lock keeps the CPU running while the alarm sound plays with the
                // screen off.
                it.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)

                DeviceController.controlMedia("ACTION_PLAY", it)
            }

        } else {
            mMediaPlayer?.let {
                DeviceController.controlMedia("ACTION_RELEASE", it)
            }
        }

        if (time.isVibrate) {
            DeviceController.controlVibrate("ACTION_PLAY", this)
        }
    }

    /**
     * Full teardown used by onDestroy. Unlike stopTool, it releases the player and drops the
     * reference.
     */
    private fun cancelMediaPlayer() {
        mMediaPlayer?.release()
        mMediaPlayer = null
        DeviceController.controlVibrate("ACTION_STOP", this)
        DeviceController.cancelMediaPlayer()
    }


    /**
     * Posts the wake-up notification under the fixed id 65, so a later post replaces an earlier
     * one. Tapping it opens SplashScreenActivity in a fresh task and dismisses the notification. A
     * null context throws at the builder.
     */
    private fun createNotification(context: Context?) {

        val notificationIntent = Intent(context, SplashScreenActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        val contentIntent =
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)


        val builder =
            NotificationCompat.Builder(context!!, "com.norsadex.reminder.alarm.clock.simplealarm.BackgroundNotifications")
                .setSmallIcon(R.drawable.ic_wakeup_clock_gray)
                .setContentTitle(context.resources.getString(R.string.app_name))
                .setContentText(context.resources.getString(R.string.time_to_wake_up))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            notify(65, builder.build())
        }
    }

    /**
     * Re-arms the schedule. For each day in time.days, the request codes are day + 153 (wake-up)
     * and day + 65 (bedtime); for example, Monday (2) gives 155 and 67. Each chain fills
     * AlarmBedTimeSetUp's shared fields and built then schedules them, so the create calls must
     * come before built.
     */
    private fun setUpAlarm(time: AlarmBedTime?, context: Context) {
        time?.let {
            val days = Mapper.convertStringToList(it.days)
            for (day in days) {
                AlarmBedTimeSetUp.createIntentWakeUp(context, it, day + 153)
                    .createCalendarWakeUp(it.hourWakeTime, it.minuteWakeTime, day)
                    .createIntentBedTime(context, it, day + 65)
                    .createCalendarBedTime(it.hourBedTime, it.minuteBedTime, day)
                    .built(context)

                Log.e("AlarmBedTimeService", "onStartCommand:444 $day")
            }
        }
    }

    /**
     * NEW_TASK is required to start an activity from a service. TYPE_ALARM tells
     * AlertAlarmActivity which alarm is ringing. A null context starts nothing.
     */
    private fun startAlertAlarmActivity(alarmType: Int, context: Context?) {
        context?.let { context1 ->
            val intentAlert = Intent(context1, AlertAlarmActivity::class.java)
            intentAlert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intentAlert.putExtra("TYPE_ALARM", alarmType)
            context1.startActivity(intentAlert)

            Log.e("AlarmBedTimeService", "onReceive:111 ")

        }
    }



    /**
     * Prepares a snooze counted in clock minutes. It stores the alarm, its type and snoozeTime
     * (timeSet plus snoozeMinutes via Mapper.plusTime), then listens for time ticks. Because the
     * receiver is registered only once, repeat calls just replace the stored values.
     */
    fun registerBroadcastSnooze(
        timeSet: String,
        snoozeMinutes: Int,
        alarmBedTime: AlarmBedTime,
        alarmType: Int
    ) {
        this.alarmBedTime = alarmBedTime
        this.type = alarmType
        this.snoozeTime = Mapper.plusTime(timeSet, snoozeMinutes)

        Log.e("registerBroadcastSnooze", "registerBroadcastSnooze: $snoozeTime $alarmType $alarmBedTime")

        val intentFilter = IntentFilter().apply {
            // ACTION_TIME_TICK arrives once a minute and reaches only receivers registered in
            // code. The other two actions catch manual clock and time-zone changes.
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        if (alarmBedTimeSnoozeReceiver == null) {
            alarmBedTimeSnoozeReceiver = AlarmBedTimeSnoozeReceiver()
            registerReceiver(alarmBedTimeSnoozeReceiver, intentFilter)
        }
    }

    /**
     * Snooze by timer: after the delay it rings and reopens the alert. For example, 5 minutes
     * gives 5 * 60 * 1000 = 300000 ms. onDestroy drops any run still pending.
     */
    fun handelSnooze(alarmType: Int, alarmBedTime: AlarmBedTime, minutes: Long) {
        snoozeHandler.postDelayed({
            addModeMoreTool(alarmBedTime)
            startAlertAlarmActivity(alarmType, this@AlarmBedTimeService)
        }, minutes * 60 * 1000)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.e("AlarmBedTimeService", "onStartCommand:222 ")
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // alarm handler
        mSharedPreference = SharedPreference(this)

        // Has to run soon after startForegroundService from AlarmBedTimeReceiver, before any alarm
        // work; otherwise the system ends the app.
        startForeground(
            NotificationManager.NOTIFICATION_ID,
            NotificationManager.createNotification(this)
        )

        Log.e("AlarmBedTimeService", "onStartCommand:111 ")

    }

    override fun onDestroy() {

        // snooze handler
        if (wakeLock != null) {
            if (wakeLock!!.isHeld) {
                wakeLock!!.release()
            }
        }
        // Unregistering before the service ends keeps the receiver from leaking. Removing
        // callbacks stops a pending handelSnooze from ringing after destruction.
        alarmBedTimeSnoozeReceiver?.let {
            unregisterReceiver(it)
        }

        snoozeHandler.removeCallbacksAndMessages(null)

        // alarm handler
        cancelMediaPlayer()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle = intent?.extras
        // The typed getParcelable overload exists only from API 33; older versions use the
        // deprecated one.
        val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelable("ALARM_BED_TIME", AlarmBedTime::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getParcelable<AlarmBedTime>("ALARM_BED_TIME")
        }

        Log.e("AlarmBedTimeService", "onStartCommand:7777 $time $bundle")

        if (time != null) {
            // The alarms are one-shot: the days of the schedule are set again for their next
            // occurrence (the one that just fired moves on a week).
            setUpAlarm(time, this)
            // The request code that AlarmBedTimeSetUp stored. It is -1 when missing, which matches
            // neither branch below.
            val alarmType = bundle?.getInt("TYPE_ALARM", -1)

            Log.e("AlarmBedTimeService", "onStartCommand: $alarmType $time")

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so on Tuesday (3) a wake-up fires with code
            // 156 and a bedtime with code 68.
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

            if (alarmType == currentDay + 153) {
                // alarm

                if (time.isWakeUp) {
                    addModeMoreTool(time)

                    startAlertAlarmActivity(alarmType, this)
                    Log.e("AlarmBedTimeService", "onStartCommand: bbb")

                } else {
                    // With isWakeUp off, the wake-up only posts a notification and the service
                    // stops itself.
                    createNotification(this)

                    stopSelf()
                    Log.e("AlarmBedTimeService", "onStartCommand: ccc")

                }


            } else {

                if (alarmType == currentDay + 65) {
                    addModeMoreTool(time)

                    startAlertAlarmActivity(alarmType, this)
                    Log.e("AlarmBedTimeService", "onStartCommand: aaaaa")

                }
            }


        }

        // If the service is killed, the system does not restart it; the next alarm broadcast
        // starts it again.
        return START_NOT_STICKY
    }

    /**
     * Silences the alarm without releasing the player. It stops vibration when that is enabled,
     * and stops the sound through DeviceController only while it is playing, so a later
     * addModeMoreTool can still replace the player.
     */
    fun stopTool(alarmBedTime: AlarmBedTime) {
        if (alarmBedTime.isVibrate)
            DeviceController.controlVibrate("ACTION_STOP", this)

        if (alarmBedTime.ringtone != null) {
            mMediaPlayer?.let {
                if (it.isPlaying) {
                    DeviceController.controlMedia("ACTION_STOP", it)
                }
            }
        }
    }

    /**
     * Like stopTool, but it leaves vibration running.
     */
    fun stopMedia(alarmBedTime: AlarmBedTime) {
        if (alarmBedTime.ringtone != null) {
            mMediaPlayer?.let {
                if (it.isPlaying) {
                    DeviceController.controlMedia("ACTION_STOP", it)
                }
            }
        }
    }



    /**
     * Gives bound clients direct access to this service instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): AlarmBedTimeService = this@AlarmBedTimeService
    }

    inner class AlarmBedTimeSnoozeReceiver : BroadcastReceiver() {

        /**
         * Acts on every tick or clock change. The stored and current times are compared as
         * trimmed, case-insensitive strings, so the alarm rings only in the minute that matches
         * snoozeTime.
         */
        override fun onReceive(context: Context?, intent: Intent) {

            if (intent.action == Intent.ACTION_TIME_TICK
                || intent.action == Intent.ACTION_TIMEZONE_CHANGED
                || intent.action == Intent.ACTION_TIME_CHANGED) {
                val now = Mapper.currentTime()
                Log.e("registerBroadcastSnooze", "registerBroadcastSnooze:c $snoozeTime $now $type $alarmBedTime")

                if (snoozeTime != null && now.lowercase(Locale.ROOT).trim() == snoozeTime?.lowercase(Locale.ROOT)?.trim()) {

                    Log.e("registerBroadcastSnooze", "registerBroadcastSnooze:")

                    // Uses the values last stored by registerBroadcastSnooze.
                    alarmBedTime?.let {
                        addModeMoreTool(it)
                    }

                    type?.let {
                        startAlertAlarmActivity(it, this@AlarmBedTimeService)
                    }

                }


            }




        }
    }

}
