/*
 * Declares the Room database exposing MusicDao and caches one instance, built on the first
 * getInstance call and reused after.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {

    public static final String DATABASE_NAME = "Room-database";

    public static final int DATABASE_VERSION = 1;

    private static Database database;

    public static Database getInstance(Context context){
        if(database == null) {
            // Main-thread queries are allowed, and a version change without a migration wipes and
            // recreates the tables.
            database = Room.databaseBuilder(context, Database.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }

    public abstract MusicDao musicDao();
}
