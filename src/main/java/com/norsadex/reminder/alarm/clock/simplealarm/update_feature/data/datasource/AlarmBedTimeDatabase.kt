/*
 * Defines the Room database that holds the bed-time and world-clock tables, and builds it lazily
 * once per process through a double-checked singleton that all callers share.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClockLocal

@Database(entities = [AlarmBedTime::class, WorldClockLocal::class], version = 1, exportSchema = false)
abstract class AlarmBedTimeDatabase : RoomDatabase() {

  abstract fun alarmBedTimeDao(): AlarmBedTimeDao

    companion object {
        /**
         * Volatile lets other threads see the instance written inside the lock without having to
         * take the lock themselves.
         */
        @Volatile
        private var instance: AlarmBedTimeDatabase? = null

        fun getInstance(context: Context): AlarmBedTimeDatabase {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases; main-thread queries are allowed, and a schema version
                // change with no migration drops and recreates the tables, losing their rows.
                instance ?: Room.databaseBuilder<AlarmBedTimeDatabase>(
                    context,
                    AlarmBedTimeDatabase::class.java,
                    "alarm_bed_timne_database" // Tên cơ sở dữ liệu
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
