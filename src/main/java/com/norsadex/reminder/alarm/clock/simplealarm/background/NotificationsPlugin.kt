/*
 * Builds the alarm notifications and runs the vibrator. ringingNotification only returns a
 * Notification for its caller to post; its tap, full-screen and action PendingIntents carry the
 * alarm id to AlarmAlertFullScreen and AlarmsReceiver. showSkip and hideSkip post and cancel a
 * separate notification per alarm. The running Vibrator is kept in the companion object, so
 * stopVibration, a later startVibration and the checkVibrate setter all act on the same vibration
 * whichever instance started it. The channels named here have to exist before anything is posted
 * on Android 8+, which is why createChannels is static and is called at startup.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.alert.AlarmAlertFullScreen
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

/**
 * The alarm notifications: the ringing one (full-screen intent to AlarmAlertFullScreen, snooze
 * and dismiss actions), the upcoming-alarm one with its skip action, and the vibration.
 */
class NotificationsPlugin(private val context: Context, private val prefs: Prefs) {

    /** The notification of a ringing alarm; AlertService shows it as its foreground notification. */
    fun ringingNotification(alarm: AlarmValue, prealarm: Boolean): Notification {
        // The request code is the alarm id, so each alarm has its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of one already made for the same id.
        val alert = PendingIntent.getActivity(
            context, alarm.id, alertIntent(context, alarm.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // CHANNEL_ALARMS is created with no sound and no vibration, so this notification makes
        // neither by itself; vibration comes from startVibration.
        return NotificationCompat.Builder(context, CHANNEL_ALARMS)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle(alarm.label.ifEmpty { context.getString(R.string.alarm) })
            .setContentText(DateFormat.getTimeFormat(context).format(alarm.nextTime.time))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setContentIntent(alert)
            .setFullScreenIntent(alert, true)
            .apply {
                // With snooze off (-1) the notification gets no snooze action, and dismiss is its
                // only button.
                if (prefs.snoozeDuration.value != -1) {
                    addAction(0, context.getString(R.string.alarm_snooze), broadcast(AlarmsReceiver.ACTION_SNOOZE, alarm.id))
                }
            }
            .addAction(0, context.getString(R.string.alarm_dismiss), broadcast(AlarmsReceiver.ACTION_DISMISS, alarm.id))
            .build()
    }

    /** Vibrates while the alarm rings, when both the alarm and Prefs' vibrate setting say so. */
    fun startVibration(alarm: AlarmValue) {
        // Both must be on: an alarm with vibrate off stays still even when the global setting is
        // true.
        if (!alarm.isVibrate || !prefs.vibrate.value) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Cancels a vibration still running from an earlier call, so only one pattern is ever
        // active and activeVibrator points at it.
        stopVibration()
        activeVibrator = vibrator
        // Wait 0 ms, vibrate 500 ms, pause 500 ms; repeat index 0 loops the whole pattern, one
        // cycle per second, until cancel().
        val pattern = longArrayOf(0, 500, 500)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
    }

    fun stopVibration() {
        activeVibrator?.cancel()
        activeVibrator = null
    }

    /** "Upcoming alarm" with a skip action (Prefs' skip-notification time before it). */
    fun showSkip(alarm: AlarmValue) {
        val notification = NotificationCompat.Builder(context, CHANNEL_BACKGROUND)
            .setSmallIcon(R.mipmap.ic_logo)
            .setContentTitle(context.getString(R.string.alarm_upcoming, DateFormat.getTimeFormat(context).format(alarm.nextTime.time)))
            .setContentText(alarm.label)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .addAction(0, context.getString(R.string.alarm_skip), broadcast(AlarmsReceiver.ACTION_SKIP, alarm.id))
            .build()
        // Any exception from notify is dropped: the notification is simply not shown and the
        // caller goes on.
        runCatching { NotificationManagerCompat.from(context).notify(SKIP_NOTIFICATION_ID + alarm.id, notification) }
    }

    /**
     * Each alarm has its own notification id: alarm 7 uses 3007, so hiding one alarm's skip notice
     * leaves the others.
     */
    fun hideSkip(id: Int) {
        NotificationManagerCompat.from(context).cancel(SKIP_NOTIFICATION_ID + id)
    }

    /**
     * Snooze and dismiss for alarm 7 both use request code 7, but their actions differ, so Android
     * keeps them as two separate PendingIntents.
     */
    private fun broadcast(action: String, id: Int): PendingIntent = PendingIntent.getBroadcast(
        context, id,
        Intent(context, AlarmsReceiver::class.java).setAction(action).putExtra(AlarmsScheduler.EXTRA_ALARM, id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        const val CHANNEL_ALARMS = "com.norsadex.reminder.alarm.clock.simplealarm.AlarmNotifications"
        const val CHANNEL_BACKGROUND = "com.norsadex.reminder.alarm.clock.simplealarm.BackgroundNotifications"
        const val RINGING_NOTIFICATION_ID = 2501
        private const val SKIP_NOTIFICATION_ID = 3000

        // Shared by every instance; null whenever nothing is vibrating.
        private var activeVibrator: Vibrator? = null

        /**
         * Set when the user has answered the alarm: the vibration stops at once. AlertService
         * clears it when an alarm starts ringing.
         */
        @JvmStatic
        var checkVibrate: Boolean = false
            set(value) {
                // Setting false only records the value; setting true also cancels a running
                // vibration at once.
                field = value
                if (value) {
                    activeVibrator?.cancel()
                    activeVibrator = null
                }
            }

        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from outside an
        // activity, through the notification's PendingIntent.
        fun alertIntent(context: Context, id: Int): Intent = Intent(context, AlarmAlertFullScreen::class.java)
            .putExtra(AlarmsScheduler.EXTRA_ALARM, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)

        fun createChannels(context: Context) {
            // Channels only exist from Android 8; on older versions the builders' channel ids are
            // ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // High importance lets the ringing notification show as heads-up and use its
            // full-screen intent.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ALARMS, context.getString(R.string.channel_alarms), NotificationManager.IMPORTANCE_HIGH)
                    .apply { setSound(null, null); enableVibration(false) }
            )
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_BACKGROUND, context.getString(R.string.channel_background), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }
}
