/*
 * Returns an enabled copy with priority forced to 1, whatever its earlier priority was.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue

internal object AlarmFragmentSave7 : (AlarmValue) -> AlarmValue {
    override fun invoke(value: AlarmValue) = value.copy(
        isEnabled = true,
        priority = 1,
    )
}
