/*
 * Shows the ringing screen over the lock screen and passes the user's choice to the running
 * AlarmBedTimeService through its local binder. The schedule arrives later from
 * AlarmBedTimeViewModel. Until it does, the time text is empty and Snooze is hidden. showAlarm is
 * the one place that redraws the screen, and it runs on create, on each schedule update and on
 * each new intent.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.base.BaseActivity
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ActivityAlertAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.service.AlarmBedTimeService
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.AlarmBedTimeViewModel
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.util.SharedPreference

import java.util.Calendar

/**
 * The ringing bedtime / wake-up alarm, opened by AlarmBedTimeService with "TYPE_ALARM" (day + 65
 * for bedtime, day + 153 for wake-up). It binds to the running service and reads the stored
 * schedule (key 223). Stop silences the service and ends it; Snooze silences it and has the
 * service ring again after the "snooze_duration" minutes.
 */
class AlertAlarmActivity : BaseActivity() {
    private lateinit var binding: ActivityAlertAlarmBinding
    private var alarmType = -1
    private var alarmBedTime: AlarmBedTime? = null
    private var service: AlarmBedTimeService? = null
    private var isBound = false

    /**
     * service is null until the binding completes and again after a disconnect; Stop and Snooze
     * skip their service calls while it is null.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other class leaves service null instead of throwing.
            service = (binder as? AlarmBedTimeService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 and later use the activity methods; older versions use window flags with the same
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityAlertAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 matches no day, so without the extra the bedtime text is shown.
        alarmType = intent.getIntExtra("TYPE_ALARM", -1)
        // Bind only to the service that is ringing; flag 0 does not create it again.
        isBound = bindService(Intent(this, AlarmBedTimeService::class.java), connection, 0)

        val viewModel = ViewModelProvider(this, ViewModelFactory(this))[AlarmBedTimeViewModel::class.java]
        // Each schedule update is stored and redrawn, so Stop and Snooze use the latest one.
        viewModel.observer(this, { it.alarmBedTimes }) { time ->
            alarmBedTime = time
            showAlarm()
        }
        // The answer comes through the observer above, so showAlarm is also called right away to
        // draw the label before it arrives.
        viewModel.getAlarmBedTime(223)
        showAlarm()

        binding.tvStopAlarm.setOnClickListener { stopAlarm() }
        binding.ivSnoozeAlarm.setOnClickListener { snoozeAlarm() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Keeps the previous type when the new intent carries none.
        alarmType = intent.getIntExtra("TYPE_ALARM", alarmType)
        showAlarm()
    }

    override fun onDestroy() {
        // Unbinds only when bindService returned true; unbinding a connection that was never bound
        // throws.
        if (isBound) {
            unbindService(connection)
            isBound = false
        }
        super.onDestroy()
    }

    /**
     * Wake-up when the type equals today's DAY_OF_WEEK + 153: on a Monday (2) a type of 155 is
     * wake-up, while 67, or a type from another day, shows bedtime.
     */
    private fun isWakeUp(): Boolean = alarmType == Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 153

    private fun snoozeMinutes(): Long =
        SharedPreference(this).loadString("snooze_duration", "10").toLong()

    private fun showAlarm() {
        binding.tvTime.update()
        val time = alarmBedTime
        binding.tvLabelAlarm.text = getString(if (isWakeUp()) R.string.time_to_wake_up else R.string.time_to_go_to_bed)
        binding.digitalClockTime.text = when {
            time == null -> ""
            isWakeUp() -> Mapper.formatHourAndMinute(time.hourWakeTime, time.minuteWakeTime)
            else -> Mapper.formatHourAndMinute(time.hourBedTime, time.minuteBedTime)
        }
        // A stored "0" hides Snooze even when the schedule allows snoozing.
        binding.ivSnoozeAlarm.visibility =
            if (time != null && time.snooze && snoozeMinutes() > 0) View.VISIBLE else View.GONE
    }

    private fun stopAlarm() {
        // Without a schedule the service is not told to stopTool, but stopService still ends it
        // and the screen closes.
        alarmBedTime?.let { service?.stopTool(it) }
        stopService(Intent(this, AlarmBedTimeService::class.java))
        finish()
    }

    private fun snoozeAlarm() {
        // With no schedule yet, Snooze does nothing and the screen stays; with no bound service,
        // the screen closes without snoozing.
        val time = alarmBedTime ?: return
        service?.let {
            it.stopTool(time)
            it.handelSnooze(alarmType, time, snoozeMinutes())
        }
        finish()
    }
}
