/*
 * Implements bedtime alarm storage by calling AlarmBedTimeDao directly on the caller's thread and
 * wrapping each outcome in AlarmBedTimeResult. Add, get and delete catch only
 * java.sql.SQLException and turn it into an Error result. Any other exception propagates to the
 * caller.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository

import android.util.Log

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDao
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult

import java.sql.SQLException

import kotlinx.coroutines.CoroutineDispatcher

class AlarmBedTimeRepositoryImpl(
    private val alarmBedTimeDao: AlarmBedTimeDao,
    private val dispatcher: CoroutineDispatcher,
) : AlarmBedTimeRepository {

    /**
     * Success(true) is returned whenever the DAO insert does not throw. The DAO's own return value
     * is never inspected.
     */
    override fun addAlarmBedTime(alarmBedTime: AlarmBedTime): AlarmBedTimeResult<Boolean> {
        return try {
            alarmBedTimeDao.insertAlarmBedTime(alarmBedTime = alarmBedTime)
            AlarmBedTimeResult.Success(true)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }

    /**
     * A missing row still yields Success. It carries null when the DAO finds nothing for that id.
     */
    override fun getAlarmBedTime(id: Int): AlarmBedTimeResult<AlarmBedTime?> {
        return try {
            val alarmBedTime = alarmBedTimeDao.getAlarmBedTime(id)
            Log.e("getAlarmBedTime", "getAlarmBedTime: $alarmBedTime")
            AlarmBedTimeResult.Success(alarmBedTime)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }

    /**
     * This returns Success(true) even if no row had that id. Only an SQLException produces Error.
     */
    override fun deleteAlarmBedTime(id: Int): AlarmBedTimeResult<Boolean> {
        return try {
            alarmBedTimeDao.deleteAlarmBedTime(id)
            Log.e("getAlarmBedTime", "getAlarmBedTime: true")
            AlarmBedTimeResult.Success(true)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }

    override suspend fun updateAlarmBedtime(time: AlarmBedTime): AlarmBedTimeResult<Boolean> {
        TODO("Not yet implemented")
    }
}
