/*
 * Routes each broadcast by its action to the alarms engine and reads the alarm id from the shared
 * extra, which is -1 when absent. A fired broadcast carries a type, which is TYPE_NORMAL if
 * missing. Snooze and dismiss do nothing for an unknown id. Boot, time, time-zone and
 * package-replacement broadcasts reschedule every alarm.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.Alarms
import org.koin.core.context.GlobalContext

/**
 * Wakes the alarms engine: scheduled times (AlarmsScheduler), the notification actions, and
 * boot / clock changes (everything is scheduled again). The Application has started Koin by then.
 */
class AlarmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The IAlarmsManager binding must be an Alarms instance, since onFired, onShowSkip, skip
        // and rescheduleAll are called on it; any other type makes the cast throw.
        val alarms = GlobalContext.get().get<IAlarmsManager>() as Alarms
        val id = intent.getIntExtra(AlarmsScheduler.EXTRA_ALARM, -1)
        when (intent.action) {
            ACTION_FIRED -> alarms.onFired(id, intent.getStringExtra(AlarmsScheduler.EXTRA_TYPE) ?: AlarmsScheduler.TYPE_NORMAL)
            ACTION_SHOW_SKIP -> alarms.onShowSkip(id)
            ACTION_SKIP -> alarms.skip(id)
            ACTION_SNOOZE -> alarms.getAlarm(id)?.snooze()
            ACTION_DISMISS -> alarms.getAlarm(id)?.dismiss()
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> alarms.rescheduleAll()
        }
    }

    companion object {
        /**
         * AlarmsScheduler builds its PendingIntents with ACTION_FIRED and ACTION_SHOW_SKIP.
         * Renaming either one leaves already scheduled broadcasts unmatched by this when.
         */
        const val ACTION_FIRED = "com.norsadex.reminder.alarm.clock.simplealarm.ACTION_FIRED"
        const val ACTION_SHOW_SKIP = "com.norsadex.reminder.alarm.clock.simplealarm.ACTION_SHOW_SKIP"
        const val ACTION_SKIP = "com.norsadex.reminder.alarm.clock.simplealarm.ACTION_SKIP"
        const val ACTION_SNOOZE = "com.norsadex.reminder.alarm.clock.simplealarm.ACTION_SNOOZE"
        const val ACTION_DISMISS = "com.norsadex.reminder.alarm.clock.simplealarm.ACTION_DISMISS"
    }
}
