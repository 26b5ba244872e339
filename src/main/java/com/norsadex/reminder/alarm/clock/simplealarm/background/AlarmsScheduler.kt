package com.norsadex.reminder.alarm.clock.simplealarm.background

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

/**
 * Puts each alarm's next wake-up on Android's AlarmManager: one PendingIntent per alarm (request
 * code = alarm id, extra "intent.extra.alarm") to AlarmsReceiver, plus one for its skip
 * notification. The ringing time itself goes through setAlarmClock, the others through
 * setExactAndAllowWhileIdle.
 */
class AlarmsScheduler(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun schedule(id: Int, type: String, at: Calendar) {
        val operation = pendingIntent(AlarmsReceiver.ACTION_FIRED, id, type)
        if (type == TYPE_NORMAL) {
            val show = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            if (canScheduleExact()) {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(at.timeInMillis, show), operation)
                return
            }
        }
        setExact(at.timeInMillis, operation)
    }

    fun cancel(id: Int) {
        alarmManager.cancel(pendingIntent(AlarmsReceiver.ACTION_FIRED, id, null))
    }

    fun scheduleSkipNotification(id: Int, at: Calendar) {
        setExact(at.timeInMillis, pendingIntent(AlarmsReceiver.ACTION_SHOW_SKIP, id, null))
    }

    fun cancelSkipNotification(id: Int) {
        alarmManager.cancel(pendingIntent(AlarmsReceiver.ACTION_SHOW_SKIP, id, null))
    }

    private fun setExact(at: Long, operation: PendingIntent) {
        if (canScheduleExact()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation)
        } else {
            // Without the exact-alarm permission (Android 12+) the system may deliver a little late.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, operation)
        }
    }

    private fun canScheduleExact(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

    private fun pendingIntent(action: String, id: Int, type: String?): PendingIntent {
        val intent = Intent(context, AlarmsReceiver::class.java)
            .setAction(action)
            .putExtra(EXTRA_ALARM, id)
            .putExtra(EXTRA_TYPE, type)
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val EXTRA_ALARM = "intent.extra.alarm"
        const val EXTRA_TYPE = "intent.extra.type"

        /** The alarm rings. */
        const val TYPE_NORMAL = "NORMAL"

        /** The pre-alarm rings (Prefs' pre-alarm duration before the alarm). */
        const val TYPE_PREALARM = "PREALARM"

        /** Ringing for Prefs' auto-silence time ends. */
        const val TYPE_AUTOSILENCE = "AUTOSILENCE"

        /** The skipped occurrence has passed. */
        const val TYPE_SKIP_END = "SKIP_END"
    }
}
