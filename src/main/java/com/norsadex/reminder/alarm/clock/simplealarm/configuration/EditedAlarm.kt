/*
 * Describes an alarm being edited: whether it is new, its id (-1 when unset) and an optional value
 * and row holder.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.norsadex.reminder.alarm.clock.simplealarm.presenter.RowHolder
import com.norsadex.reminder.alarm.clock.simplealarm.util.Optional

data class EditedAlarm(
    val isNew: Boolean = false,
    val id: Int = -1,
    val value: Optional<AlarmValue> = Optional.absent(),
    val holder: Optional<RowHolder> = Optional.absent()
) {
    /**
     * Computed at construction, so copy() recomputes it from the new value.
     */
    val isEdited: Boolean = value.isPresent()

    /**
     * Lets callers leave out the row holder, which is then absent.
     */
    constructor(
        isNew: Boolean = false,
        id: Int = -1,
        value: Optional<AlarmValue> = Optional.absent()
    ) : this(isNew, id, value, Optional.absent())

    fun id(): Int {
        return id
    }


}
