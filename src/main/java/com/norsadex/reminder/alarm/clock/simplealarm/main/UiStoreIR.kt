/*
 * Keeps alarm-editing UI state in Rx subjects: the currently edited alarm, a flag for transitions
 * into new-alarm details, and a back-press stream. createNewAlarm, edit and hideDetails each emit
 * a new EditedAlarm instead of changing the current one. Because editing is a BehaviorSubject,
 * late subscribers still get the latest state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.RowHolder
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class UiStoreIR(edited: EditedAlarm, private val alarms: IAlarmsManager) : UiStore {

    var onBackPressed: PublishSubject<String> = PublishSubject.create()
    /**
     * Seeded with the constructor's alarm, so each subscriber gets a value right away.
     */
    var editing: BehaviorSubject<EditedAlarm> = BehaviorSubject.createDefault(edited)
    override var openDrawerOnCreate: Boolean = false
    var transitioningToNewAlarmDetails: Subject<Boolean> = BehaviorSubject.createDefault(false)

    override fun createNewAlarm() {
        // Emitted before the alarm is created, so listeners see the transition before the editing
        // value changes.
        transitioningToNewAlarmDetails.onNext(true)
        val newAlarm = alarms.createNewAlarm()
        editing.onNext(EditedAlarm(isNew = true, id = newAlarm.id,
                value = Optional.of(newAlarm.data.copy(isEnabled = true)),
                holder = Optional.absent()))
    }

    override fun edit(alarmId: Int, holder: RowHolder?) {
        val alarm = alarms.getAlarm(alarmId)
        // An unknown id emits nothing.
        if (alarm != null) {
            editing.onNext(EditedAlarm(isNew = false, id = alarmId, value = Optional.of(alarm.data), holder = Optional.fromNullable(holder)))
        }
    }

    override fun editing(): BehaviorSubject<EditedAlarm> = editing

    override fun hideDetails(holder: RowHolder?) {
        // With a null holder, the id falls back to -1 and the value is absent.
        editing.onNext(EditedAlarm(isNew = false, id = holder?.alarmId ?: -1,
                value = Optional.absent(),
                holder = Optional.fromNullable(holder)))
    }

    override fun onBackPressed(): PublishSubject<String> {
        return onBackPressed
    }

    override fun transitioningToNewAlarmDetails(): Subject<Boolean> {
        return transitioningToNewAlarmDetails
    }

}
