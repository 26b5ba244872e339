package com.norsadex.reminder.alarm.clock.simplealarm.main

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.RowHolder
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional
import r7.a_2
import r7.b_2
import r7.c_2

/**
 * Screen state for the alarm list and details views; edited seeds the editing stream.
 */
class UiStoreIR(edited: EditedAlarm, private val alarms: IAlarmsManager) : UiStore {

    var onBackPressed: b_2<String> = b_2.Z()
    var editing: a_2<EditedAlarm> = a_2.Z(edited)
    override var openDrawerOnCreate: Boolean = false
    var transitioningToNewAlarmDetails: c_2<Boolean> = a_2.Z(false)

    override fun createNewAlarm() {
        // Set before the alarm is created, so observers see the transition ahead of the new
        // editing value.
        transitioningToNewAlarmDetails.b(true)
        val newAlarm = alarms.createNewAlarm()
        // The new alarm is always opened as enabled, with no row holder because it has no list row
        // yet.
        editing.b(EditedAlarm(isNew = true, id = newAlarm.id,
                initialData = Optional.of(newAlarm.data.copy(isEnabled = true)),
                defaultRowHolder = Optional.absent()))
    }

    override fun edit(alarmId: Int, holder: RowHolder?) {
        val alarm = alarms.getAlarm(alarmId)
        // An unknown alarmId leaves editing unchanged.
        if (alarm != null) {
            editing.b(EditedAlarm(isNew = false, id = alarmId, initialData = Optional.of(alarm.data), defaultRowHolder = Optional.fromNullable(holder)))
        }
    }

    override fun editing(): a_2<EditedAlarm> = editing

    override fun hideDetails(holder: RowHolder?) {
        // A null holder gives id -1 and no initial data.
        editing.b(EditedAlarm(isNew = false, id = holder?.alarmId ?: -1,
                initialData = Optional.absent(),
                defaultRowHolder = Optional.fromNullable(holder)))
    }

    override fun onBackPressed(): b_2<String> {
        return onBackPressed
    }

    override fun transitioningToNewAlarmDetails(): c_2<Boolean> {
        return transitioningToNewAlarmDetails
    }

}
