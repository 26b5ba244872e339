/*
 * Holds every alarm in one in-memory map guarded by this engine's monitor, and sends each change
 * through put or changed, which snapshot the map, hand it to the repository for writing and
 * publish the list on the store's alarms subject. Most scheduling decisions go through schedule,
 * which turns an alarm's settings into a state, a nextTime and the matching AlarmManager entries;
 * afterOccurrence supplies it the point after a finished occurrence. AlarmManager callbacks come
 * back through onFired and onShowSkip, while screens change alarms through the AlarmImpl handles
 * returned by createNewAlarm and getAlarm. start must run first, since the map is empty until it
 * loads the repository.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.model

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler.Companion.TYPE_AUTOSILENCE
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler.Companion.TYPE_NORMAL
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler.Companion.TYPE_PREALARM
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlarmsScheduler.Companion.TYPE_SKIP_END
import com.norsadex.reminder.alarm.clock.simplealarm.background.AlertService
import com.norsadex.reminder.alarm.clock.simplealarm.background.Event
import com.norsadex.reminder.alarm.clock.simplealarm.background.NotificationsPlugin
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Prefs
import com.norsadex.reminder.alarm.clock.simplealarm.configuration.Store
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.Alarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import java.util.Calendar

/**
 * The alarms engine behind IAlarmsManager. It keeps the alarms (AlarmsRepository), publishes
 * them on Store.alarms(), keeps each enabled alarm's next wake-up on AlarmManager
 * (AlarmsScheduler) and drives ringing, snooze, dismiss, auto-silence and skip. An alarm's
 * state and nextTime hold where it is:
 * - "" idle (disabled);
 * - NormalSetState / PreAlarmSetState: rings (or pre-rings) at its next occurrence nextTime;
 * - SkippingSetState: the occurrence nextTime is skipped;
 * - PreAlarmFiredState / FiredState: ringing; SnoozedState: rings again at nextTime.
 */
class Alarms(
    private val context: Context,
    private val store: Store,
    private val prefs: Prefs,
    private val repository: AlarmsRepository,
    private val scheduler: AlarmsScheduler,
    private val notifications: NotificationsPlugin,
    private val now: () -> Calendar = { Calendar.getInstance() },
) : IAlarmsManager {
    // Alarms by id; every read and write takes the lock on this engine, and the sorted keys give
    // createNewAlarm the current highest id.
    private val alarms = sortedMapOf<Int, AlarmValue>()

    /**
     * Loads the stored alarms and puts the enabled ones back on AlarmManager. An alarm that was
     * ringing when the process ended counts as passed.
     */
    fun start() {
        synchronized(this) {
            alarms.clear()
            alarms.putAll(repository.load().alarms)
        }
        // Runs outside the lock; rescheduleAll takes it again and also stores and publishes the
        // loaded alarms.
        rescheduleAll(restarted = true)
    }

    /** Schedules every alarm again from its settings (after boot or a clock change). */
    fun rescheduleAll(restarted: Boolean = false) {
        synchronized(this) {
            // Iterates a copy of the values while each result is written back under the same id; a
            // snooze whose time has passed falls through to schedule, as does every set or idle
            // state.
            alarms.values.toList().forEach { alarm ->
                alarms[alarm.id] = when {
                    // A snooze still ahead keeps its time.
                    alarm.state == SNOOZED && alarm.nextTime.after(now()) ->
                        alarm.also { scheduler.schedule(it.id, TYPE_NORMAL, it.nextTime) }
                    // After a restart a ringing alarm counts as passed and moves to its following
                    // occurrence; otherwise the ringing goes on untouched.
                    alarm.state == FIRED -> if (restarted) afterOccurrence(alarm) else alarm
                    // The alarm itself is still ahead.
                    alarm.state == PREALARM_FIRED -> if (restarted) schedule(alarm) else alarm
                    else -> schedule(alarm)
                }
            }
        }
        // One store and publish covers every alarm changed above.
        changed()
    }

    override fun createNewAlarm(): Alarm {
        val created = synchronized(this) {
            // Ids are one above the highest in use, so with alarms 1 and 3 the new one gets 4 and
            // the very first alarm gets 1; a deleted highest id is handed out again.
            val id = (alarms.keys.maxOrNull() ?: 0) + 1
            // A new alarm starts disabled and idle at 08:30 with no repeat days, so nothing is
            // scheduled until an edit enables it.
            AlarmValue(
                now(), IDLE, id, false, 8, 30, false, Alarmtone.Default, true, "", DaysOfWeek(0)
            ).also { alarms[id] = it }
        }
        changed()
        return AlarmImpl(created.id, created)
    }

    // Null for an unknown id; the handle reads the live value on each access.
    override fun getAlarm(alarmId: Int): Alarm? = synchronized(this) { alarms[alarmId] }?.let { AlarmImpl(alarmId, it) }

    /** A scheduled time came (AlarmsReceiver). */
    fun onFired(id: Int, type: String) {
        // A callback for an alarm deleted in the meantime is dropped.
        val alarm = synchronized(this) { alarms[id] } ?: return
        when (type) {
            TYPE_PREALARM -> {
                // While the pre-alarm rings, the main alarm is armed for the occurrence time kept
                // in nextTime.
                scheduler.schedule(id, TYPE_NORMAL, alarm.nextTime)
                put(alarm.copy(state = PREALARM_FIRED))
                notifications.hideSkip(id)
                store.events.onNext(Event.PrealarmEvent(id))
                ring(id, prealarm = true)
            }
            TYPE_NORMAL -> {
                // -1 turns auto-silence off; otherwise a silence callback is set that many minutes
                // ahead, e.g. 10 at 07:00 fires at 07:10.
                val autoSilence = prefs.autoSilence.value
                if (autoSilence != -1) {
                    scheduler.schedule(id, TYPE_AUTOSILENCE, minutesFromNow(autoSilence))
                }
                put(alarm.copy(state = FIRED))
                notifications.hideSkip(id)
                store.events.onNext(Event.AlarmEvent(id))
                ring(id, prealarm = false)
            }
            // Acts only while the alarm is still FIRED, so a silence callback arriving after a
            // snooze or dismiss changes nothing.
            TYPE_AUTOSILENCE -> if (alarm.state == FIRED) {
                store.events.onNext(Event.Autosilenced(id))
                put(afterOccurrence(alarm))
            }
            // When the skipped occurrence's time comes, skipping is cleared and the alarm moves to
            // the occurrence after it, or is switched off if it does not repeat.
            TYPE_SKIP_END -> if (alarm.state == SKIPPING) {
                put(afterOccurrence(alarm.copy(skipping = false)))
            }
        }
    }

    /** The skip notification's time came. */
    fun onShowSkip(id: Int) {
        val alarm = synchronized(this) { alarms[id] } ?: return
        // The skip offer is shown only for an alarm that is set and not yet ringing, skipping or
        // snoozed.
        if (alarm.state == NORMAL_SET || alarm.state == PREALARM_SET) {
            store.events.onNext(Event.ShowSkip(id))
            notifications.showSkip(alarm)
        }
    }

    /** The user skips the alarm's next occurrence (skip notification). */
    fun skip(id: Int) {
        // Goes through edit, where the changed skipping flag makes schedule set a SKIP_END
        // callback at the occurrence time instead of a ring.
        getAlarm(id)?.edit { copy(skipping = true) }
    }

    private fun ring(id: Int, prealarm: Boolean) {
        // The alert service receives the alarm id and whether this is the pre-alarm.
        ContextCompat.startForegroundService(
            context,
            Intent(context, AlertService::class.java)
                .putExtra(AlarmsScheduler.EXTRA_ALARM, id)
                .putExtra(AlertService.EXTRA_PREALARM, prealarm)
        )
    }

    /**
     * Puts the alarm on AlarmManager at its next occurrence (the pre-alarm before it when set and
     * still ahead), or takes it off when disabled.
     */
    private fun schedule(alarm: AlarmValue, from: Calendar = now()): AlarmValue {
        val id = alarm.id
        // Any skip offer from an earlier schedule is withdrawn before the new decision.
        notifications.hideSkip(id)
        scheduler.cancelSkipNotification(id)
        if (!alarm.isEnabled) {
            scheduler.cancel(id)
            return alarm.copy(state = IDLE, skipping = false)
        }
        // nextAlarm gives the first matching time strictly after from.
        val occurrence = alarm.daysOfWeek.nextAlarm(from, alarm.hour, alarm.minutes)
        if (alarm.skipping) {
            scheduler.schedule(id, TYPE_SKIP_END, occurrence)
            return alarm.copy(state = SKIPPING, nextTime = occurrence)
        }
        val preAlarmMinutes = prefs.preAlarmDuration.value
        val preAlarmAt = (occurrence.clone() as Calendar).apply { add(Calendar.MINUTE, -preAlarmMinutes) }
        // Example: occurrence 07:00 with a 30-minute pre-alarm gives 06:30; if it is already
        // 06:40, the pre-alarm is dropped and only the 07:00 ring is set. A duration of -1 means
        // pre-alarm is off.
        val state = if (alarm.isPrealarm && preAlarmMinutes != -1 && preAlarmAt.after(now())) {
            scheduler.schedule(id, TYPE_PREALARM, preAlarmAt)
            PREALARM_SET
        } else {
            scheduler.schedule(id, TYPE_NORMAL, occurrence)
            NORMAL_SET
        }
        val scheduled = alarm.copy(state = state, nextTime = occurrence)
        val skipMinutes = prefs.skipNotificationTime.value
        // Example: a 120-minute skip offer for a 07:00 occurrence sets a callback at 05:00; when
        // 05:00 has already passed the offer is shown at once. -1 turns the offer off.
        if (skipMinutes != -1) {
            val skipAt = (occurrence.clone() as Calendar).apply { add(Calendar.MINUTE, -skipMinutes) }
            if (skipAt.after(now())) {
                scheduler.scheduleSkipNotification(id, skipAt)
            } else {
                notifications.showSkip(scheduled)
            }
        }
        return scheduled
    }

    /** After the current occurrence: a repeating alarm goes to its next day, a one-time one off. */
    private fun afterOccurrence(alarm: AlarmValue): AlarmValue {
        val current = now()
        // Starting from nextTime while it is still ahead keeps a finished occurrence from being
        // picked again: dismissing the pre-alarm at 06:45 for a 07:00 alarm searches after 07:00
        // and lands on the next matching day.
        val from = if (alarm.nextTime.after(current)) alarm.nextTime else current
        // A one-time alarm is switched off, so schedule cancels it and leaves it idle.
        return schedule(if (alarm.daysOfWeek.isRepeatSet) alarm else alarm.copy(isEnabled = false), from)
    }

    private fun minutesFromNow(minutes: Int): Calendar = now().apply { add(Calendar.MINUTE, minutes) }

    private fun put(alarm: AlarmValue) {
        synchronized(this) { alarms[alarm.id] = alarm }
        changed()
    }

    private fun changed() {
        // The snapshot is taken under the lock; writing and publishing happen outside it.
        val values = synchronized(this) { AlarmValues(alarms.toMap()) }
        repository.store(values)
        store.alarmsSubject.onNext(values.alarms.values.toList())
    }

    private inner class AlarmImpl(override val id: Int, private var last: AlarmValue) : Alarm {
        /**
         * Falls back to the last value seen once the alarm has been deleted.
         */
        override val data: AlarmValue
            get() = synchronized(this@Alarms) { alarms[id] }?.also { last = it } ?: last

        override fun edit(func: AlarmValue.() -> AlarmValue) {
            val old = synchronized(this@Alarms) { alarms[id] } ?: return
            // id, state and nextTime are the engine's: an edit written from an older copy keeps them.
            val edited = old.func().copy(id = id, state = old.state, nextTime = old.nextTime)
            // Only changes to enabling, time, repeat days, pre-alarm or skipping reschedule;
            // label, tone or vibrate edits are written as they are. An enabled alarm that is still
            // idle is scheduled too.
            val reschedule = edited.isEnabled != old.isEnabled || edited.hour != old.hour ||
                edited.minutes != old.minutes || edited.daysOfWeek != old.daysOfWeek ||
                edited.isPrealarm != old.isPrealarm || edited.skipping != old.skipping ||
                (edited.isEnabled && old.state == IDLE)
            // schedule overwrites the ringing or snoozed state, so a DismissEvent is published for
            // it first.
            if (reschedule && old.state in RINGING_OR_SNOOZED) {
                store.events.onNext(Event.DismissEvent(id))
            }
            put(if (reschedule) schedule(edited) else edited)
        }

        override fun delete() {
            // Deleting an unknown id does nothing.
            val old = synchronized(this@Alarms) { alarms.remove(id) } ?: return
            scheduler.cancel(id)
            scheduler.cancelSkipNotification(id)
            notifications.hideSkip(id)
            if (old.state in RINGING_OR_SNOOZED) store.events.onNext(Event.DismissEvent(id))
            changed()
        }

        override fun snooze() {
            val alarm = synchronized(this@Alarms) { alarms[id] } ?: return
            val snoozeMinutes = prefs.snoozeDuration.value
            // -1 disables snooze and leaves the alarm as it is.
            if (snoozeMinutes == -1) return
            // Example: 10 minutes at 07:02 rings again at 07:12; rescheduleAll keeps this time
            // while it is still ahead.
            val at = minutesFromNow(snoozeMinutes)
            scheduler.schedule(id, TYPE_NORMAL, at)
            put(alarm.copy(state = SNOOZED, nextTime = at))
            store.events.onNext(Event.SnoozedEvent(id, at))
        }

        override fun dismiss() {
            val alarm = synchronized(this@Alarms) { alarms[id] } ?: return
            store.events.onNext(Event.DismissEvent(id))
            // A kept alarm clears skipping and moves past the current occurrence.
            if (alarm.isDeleteAfterDismiss) delete() else put(afterOccurrence(alarm.copy(skipping = false)))
        }
    }

    companion object {
        /**
         * These strings are stored with each alarm, so changing one means stored alarms no longer
         * match it.
         */
        const val IDLE = ""
        const val NORMAL_SET = "NormalSetState"
        const val PREALARM_SET = "PreAlarmSetState"
        const val SKIPPING = "SkippingSetState"
        const val PREALARM_FIRED = "PreAlarmFiredState"
        const val FIRED = "FiredState"
        const val SNOOZED = "SnoozedState"
        /**
         * States in which an edit or delete publishes a DismissEvent.
         */
        private val RINGING_OR_SNOOZED = setOf(PREALARM_FIRED, FIRED, SNOOZED)
    }
}
