/*
 * Schedules and cancels the one-shot AlarmManager alarms that wake AlarmBedTimeReceiver. The
 * object works as a chained builder over shared state: createIntentWakeUp and createIntentBedTime
 * store PendingIntents, createCalendarWakeUp and createCalendarBedTime store trigger times, and
 * built schedules both pairs. The fields persist between chains, so each chain must set all four
 * before calling built. The lateinit PendingIntents throw if built runs before they have ever been
 * set.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime

import java.util.Calendar

object AlarmBedTimeSetUp {
    private lateinit var alarmManager: AlarmManager
    private lateinit var alarmIntentWakeUp: PendingIntent
    private var calendarWakeUp: Calendar? = null
    private lateinit var alarmIntentBedTime: PendingIntent
    private var calendarBedTime: Calendar? = null

    /**
     * The request code doubles as the TYPE_ALARM extra, so the service can tell which day and
     * which kind of alarm fired. Distinct codes keep each day's PendingIntent separate, because
     * extras play no part in PendingIntent matching.
     */
    private fun getAlarmPendingIntent(context: Context, time: AlarmBedTime, requestCode: Int, flag: Int): PendingIntent {
        val intent = Intent(context, AlarmBedTimeReceiver::class.java)

        val bundle = Bundle().apply {
            putParcelable("ALARM_BED_TIME", time)
            putInt("TYPE_ALARM", requestCode)
        }

        intent.putExtras(bundle)

        return PendingIntent.getBroadcast(context, requestCode, intent , flag)
    }

    fun createIntentWakeUp(context: Context, alarmBedTime: AlarmBedTime, requestCode: Int): AlarmBedTimeSetUp{
        val flag = PendingIntent.FLAG_IMMUTABLE

        this.alarmIntentWakeUp = getAlarmPendingIntent(context, alarmBedTime, requestCode, flag)

        return this
    }

    /**
     * Builds the next trigger time: today at hour:minute:00.000, moved to dayOfWeek within the
     * current calendar week, then pushed a week later if that time has passed. For example, on
     * Wednesday at 10:00, Monday (2) at 07:30 lands on this week's Monday, which is past, so it
     * becomes next Monday at 07:30.
     */
    fun createCalendarWakeUp(hour: Int, minute: Int, dayOfWeek: Int): AlarmBedTimeSetUp {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        this.calendarWakeUp = calendar.apply {
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
            if (timeInMillis < System.currentTimeMillis()) {
                add(Calendar.DAY_OF_YEAR, 7) // set for the time in the future
            }
        }

        return this
    }

    fun createIntentBedTime(context: Context, alarmBedTime: AlarmBedTime, requestCode: Int): AlarmBedTimeSetUp{
        val flag = PendingIntent.FLAG_IMMUTABLE

        this.alarmIntentBedTime = getAlarmPendingIntent(context, alarmBedTime, requestCode, flag)

        return this
    }

    /**
     * Same calculation as createCalendarWakeUp, using the bedtime hour and minute.
     */
    fun createCalendarBedTime(hour: Int, minute: Int, dayOfWeek: Int): AlarmBedTimeSetUp {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        this.calendarBedTime = calendar.apply {
            set(Calendar.DAY_OF_WEEK, dayOfWeek)
            if (timeInMillis < System.currentTimeMillis()) {
                add(Calendar.DAY_OF_YEAR, 7) // set for the time in the future
            }
        }



        return this
    }

    /**
     * Schedules one-shot alarms only. AlarmBedTimeService sets them again each time one fires.
     */
    fun built(context: Context): AlarmBedTimeSetUp {
        // Enable a receiver

        val receiver = ComponentName(context, AlarmBedTimeReceiver::class.java)
        // Re-enables the receiver component, which cancelAlarm disables, so the alarm broadcasts
        // can reach it.
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )



        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // setExactAndAllowWhileIdle also fires during Doze. The check uses it from API 24 up and
        // falls back to setExact on API 23 and below.
        this.calendarBedTime?.let { calendar ->
            alarmManager?.let { alarmManager ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Log.e("AlarmBedTimeReceiver", "createAlarm: ")
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        this.alarmIntentBedTime
                    )
                } else
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        this.alarmIntentBedTime
                    )
            }
        }

        this.calendarWakeUp?.let { calendar ->
            alarmManager?.let { alarmManager ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    Log.e("AlarmBedTimeReceiver", "createAlarm: ")
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        this.alarmIntentWakeUp
                    )
                } else
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        this.alarmIntentWakeUp
                    )
            }
        }

        return this
    }

    /**
     * Rebuilds a PendingIntent that matches the scheduled one by request code and target class
     * (extras are ignored in matching), then cancels both the alarm and the PendingIntent itself.
     */
    fun cancelAlarm(context: Context, requestCode: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = PendingIntent.getBroadcast(
            context, requestCode, Intent(context, AlarmBedTimeReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(intent)

        intent.cancel()

        // Disable a receiver
        val receiver = ComponentName(context, AlarmBedTimeReceiver::class.java)
        // While disabled, the receiver gets no broadcasts at all until built enables it again.
        context.packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
