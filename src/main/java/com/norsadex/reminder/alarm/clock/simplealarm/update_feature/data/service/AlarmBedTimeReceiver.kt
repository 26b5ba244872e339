/*
 * Receives the broadcasts that AlarmManager fires for bedtime and wake-up alarms. It hands each
 * one to AlarmBedTimeService, copying all extras (the ALARM_BED_TIME parcel and the TYPE_ALARM
 * request code) into the service intent.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

class AlarmBedTimeReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeIntentLaunch")
    private fun startAlarmService(context: Context?, intent: Intent?) {
        val bundle = intent?.extras
        Log.e("AlarmBedTimeReceiver", "startAlarmService: $bundle");

        val serviceIntent = Intent(context, AlarmBedTimeService::class.java)

        // Without extras, the service intent carries no alarm data.
        bundle?.let {
            serviceIntent.putExtras(it)

            val alarmType = it.getInt("TYPE_ALARM", -1)

            Log.e("AlarmBedTimeReceiver", "startAlarmService:222 $alarmType")
        }

        // From API 26 an app in the background may only start a foreground service.
        // AlarmBedTimeService meets this by calling startForeground in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("AlarmBedTimeReceiver", "startAlarmService435435435345634")

            context?.startForegroundService(serviceIntent)

        } else {
            Log.e("AlarmBedTimeReceiver", "startAlarmService:54534ewrewrewrwe")

            context?.startService(serviceIntent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("AlarmBedTimeReceiver", "onReceive: alarm111 ${intent?.action}")

        startAlarmService(context, intent)

    }


}
