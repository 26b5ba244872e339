/*
 * Identity function for bed-time state that returns the same object, so it can serve as a
 * pass-through mapping step.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeState

internal object AlarmFragmentObserverData1 : (AlarmBedTimeState) -> AlarmBedTimeState {
    override fun invoke(alarmBedTimeState: AlarmBedTimeState) = alarmBedTimeState
}
