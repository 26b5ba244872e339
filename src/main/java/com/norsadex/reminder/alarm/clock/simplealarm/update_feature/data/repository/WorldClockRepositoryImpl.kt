/*
 * Persists world clocks through AlarmBedTimeDao. On save, Mapper turns a WorldClock into a
 * WorldClockLocal, which keeps only city and timeZone. On read, each stored pair is expanded back
 * into a full WorldClock by WorldClockData. Only SQLException becomes an Error result; other
 * exceptions propagate.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository

import android.util.Log

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDao
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.WorldClockData
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper

import java.sql.SQLException

class WorldClockRepositoryImpl(
    private val alarmBedTimeDao: AlarmBedTimeDao
) : WorldClockRepository {

    override fun addWorldClock(worldClock: WorldClock): AlarmBedTimeResult<Boolean> {
        return try {
            // with(Mapper) brings toWorldClockLocal into scope as an extension on WorldClock.
            val worldClockLocal = with(Mapper) { worldClock.toWorldClockLocal() }
            // A second clock with the same timeZone collides on the entity's primary key. What
            // happens then depends on the DAO's insert conflict handling.
            alarmBedTimeDao.insertWorldClock(worldClock = worldClockLocal)
            AlarmBedTimeResult.Success(true)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }

    override fun deleteWorldClock(id: String): AlarmBedTimeResult<Boolean> {
        return try {
            alarmBedTimeDao.deleteWorldClock(id)
            Log.e("getAlarmBedTime", "getAlarmBedTime: true")
            AlarmBedTimeResult.Success(true)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }

    /**
     * Results keep the DAO's order. An empty table gives Success with an empty list.
     */
    override fun getAllClock(): AlarmBedTimeResult<List<WorldClock>> {
        return try {
            val alWorldClockLocal = alarmBedTimeDao.getAlWorldClock()
            val alWorldClock = ArrayList<WorldClock>()
            for (worldClockLocal in alWorldClockLocal) {
                // Only city and timeZone are stored, so the rest of each WorldClock comes from
                // WorldClockData, not from the database.
                val worldClock = WorldClockData.getWorldClock(worldClockLocal.city,worldClockLocal.timeZone)
                alWorldClock.add(worldClock)
            }
            Log.e("getAlarmBedTime", "getAlarmBedTime: $alWorldClockLocal")
            AlarmBedTimeResult.Success(alWorldClock)
        } catch (e: SQLException) {
            AlarmBedTimeResult.Error(e)
        }
    }
}
