/*
 * Declares bedtime alarm storage operations. Each operation returns its outcome wrapped in an
 * AlarmBedTimeResult.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult

interface AlarmBedTimeRepository {

    fun addAlarmBedTime(alarmBedTime: AlarmBedTime): AlarmBedTimeResult<Boolean>

    fun getAlarmBedTime(id: Int): AlarmBedTimeResult<AlarmBedTime?>

    fun deleteAlarmBedTime(id: Int): AlarmBedTimeResult<Boolean>

    /**
     * This is the only suspending operation, so callers must invoke it from a coroutine.
     */
    suspend fun updateAlarmBedtime(time: AlarmBedTime): AlarmBedTimeResult<Boolean>

}
