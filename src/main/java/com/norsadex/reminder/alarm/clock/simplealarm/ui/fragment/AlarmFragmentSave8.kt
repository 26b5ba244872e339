/*
 * Returns an enabled copy marked dismissible, so an alarm that is already dismissible changes only
 * by being enabled.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmFragmentSave8 : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        isDismissible = true,
    )
}
