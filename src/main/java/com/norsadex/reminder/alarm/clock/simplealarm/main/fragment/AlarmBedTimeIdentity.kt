/*
 * Identity function for AlarmBedTimeState that returns the given state unchanged, for places that
 * expect a state transform.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeState

internal object AlarmBedTimeIdentity : (AlarmBedTimeState) -> AlarmBedTimeState {

    override fun invoke(value: AlarmBedTimeState): AlarmBedTimeState = value
}
