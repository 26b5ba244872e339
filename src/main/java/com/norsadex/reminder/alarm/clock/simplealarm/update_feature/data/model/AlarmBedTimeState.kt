/*
 * Holds an optional AlarmBedTime plus optional error and success messages.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model

data class AlarmBedTimeState(
    val alarmBedTimes: AlarmBedTime? = null,
    val error: String? = null,
    val success: String? = null
)
