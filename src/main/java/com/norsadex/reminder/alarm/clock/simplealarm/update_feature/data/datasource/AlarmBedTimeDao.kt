/*
 * Declares the Room queries for two tables: bed-time alarm rows looked up by id, and world clocks
 * that are read back as one whole list.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClockLocal

@Dao
interface AlarmBedTimeDao {
    /**
     * On a key conflict the old row is replaced, so inserting an existing alarm also serves as an
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlarmBedTime(alarmBedTime: AlarmBedTime)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM alarm_bed_time WHERE id = :id")
    fun getAlarmBedTime(id: Int): AlarmBedTime?


    @Query("DELETE FROM alarm_bed_time WHERE id = :id")
    fun deleteAlarmBedTime(id: Int)

    /**
     * REPLACE lets the same city be saved again without a constraint error, overwriting the
     * earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWorldClock(worldClock: WorldClockLocal)

    /**
     * Loads every saved world clock at once and in no ordering the query fixes; the database
     * allows main-thread queries, so this call is synchronous.
     */
    @Query("SELECT * FROM WORLD_CLOCK")
    fun getAlWorldClock(): List<WorldClockLocal>


    /**
     * Matches on city, the table's key, so the one row of that city is removed.
     */
    @Query("DELETE FROM WORLD_CLOCK WHERE city = :name")
    fun deleteWorldClock(name: String)
}
