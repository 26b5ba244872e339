/*
 * Holds the editing state for alarms: the current EditedAlarm, an onBackPressed value and a flag
 * for moving to a new alarm's details. createNewAlarm, edit and hideDetails each build a fresh
 * EditedAlarm and pass it to editing through c. The editing() accessor hands that same object out.
 * The IAlarmsManager supplies new alarms and the data of existing ones.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import com.norsadex.reminder.alarm.clock.simplealarm.interfaces.IAlarmsManager
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.RowHolder
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.UiStore
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional

import g5.a_2
import g5.b_2
import g5.c_2

class UiStoreIR(edited: EditedAlarm, private val alarms: IAlarmsManager) : UiStore {

    /**
     * Starts false, and no method here changes it.
     */
    override var openDrawerOnCreate = false
    var onBackPressed: b_2<String> = b_2.Z<String>()
    var editing: a_2<EditedAlarm> = a_2.Z<EditedAlarm>(edited)
    var transitioningToNewAlarmDetails: c_2<Boolean> = a_2.Z<Boolean>(false)

    override fun createNewAlarm() {
        // The flag receives true before the alarm is created, and so before editing gets its new
        // value.
        transitioningToNewAlarmDetails.c(true)
        val newAlarm = alarms.createNewAlarm()
        editing.c(
            EditedAlarm(
                true,
                newAlarm.id,
                Optional.of(newAlarm.data.copy(enabled = true)),
                Optional.absent()
            )
        )
    }

    override fun edit(alarmId: Int, row: RowHolder?) {
        // An unknown id gives null here, and then editing is left untouched.
        val before: AlarmValue? = alarms.getAlarm(alarmId)?.data
        if (before != null) editing.c(
            EditedAlarm(
                false,
                alarmId,
                Optional.of(before),
                Optional.fromNullable(row)
            )
        )
    }

    override fun editing(): a_2<EditedAlarm> = editing

    override fun hideDetails(row: RowHolder?) {
        editing.c(
            EditedAlarm(
                false,
                row?.alarmId ?: -1,
                Optional.absent(),
                Optional.fromNullable(row)
            )
        )
    }

    override fun onBackPressed(): b_2<String> = onBackPressed

    override fun transitioningToNewAlarmDetails(): c_2<Boolean> = transitioningToNewAlarmDetails
}
