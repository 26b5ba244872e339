/*
 * Builds the SQLite open helper for schema version 1, which has the alarm_bed_time and world_clock
 * tables, and provides one lazily created AlarmBedTimeDao_Impl bound to this database. When the
 * database is first created, the delegate creates both tables plus room_master_table holding an
 * identity hash. On each open, it stores the connection, starts invalidation tracking and notifies
 * any registered callbacks. onValidateSchema compares the live table structure with the expected
 * columns and reports the first table that differs. clearAllTables empties both tables in one
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmBedTimeDatabase_Impl extends AlarmBedTimeDatabase {
  // volatile, so the double-checked creation in alarmBedTimeDao shows other threads a fully
  // constructed instance.
  private volatile AlarmBedTimeDao _alarmBedTimeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The Delegate's argument 1 is the schema version. The two hash strings passed after the
    // delegate are what RoomOpenHelper checks against the hash stored in room_master_table when it
    // opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is the primary key. Every column is NOT NULL except ringtone, which is the only
        // nullable one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_bed_time` (`id` INTEGER NOT NULL, `request_code_bed_time` INTEGER NOT NULL, `request_code_wake_up` INTEGER NOT NULL, `hour_bed_time` INTEGER NOT NULL, `minute_bed_time` INTEGER NOT NULL, `hour_wake_time` INTEGER NOT NULL, `minute_wake_time` INTEGER NOT NULL, `days` TEXT NOT NULL, `is_sleep_schedule` INTEGER NOT NULL, `is_wake_up` INTEGER NOT NULL, `ringtone` TEXT, `title_ringtone` TEXT NOT NULL, `is_vibrate` INTEGER NOT NULL, `snooze` INTEGER NOT NULL, `sound_value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // city is the primary key, so world_clock holds one row per city.
        db.execSQL("CREATE TABLE IF NOT EXISTS `world_clock` (`city` TEXT NOT NULL, `time_zone` TEXT NOT NULL, PRIMARY KEY(`city`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the row with fixed id 42, which stores the schema identity hash that later opens
        // read back for comparison.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2cbb2269e9b0accaa874d23230c4824')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; each registered callback is then told that a
        // destructive migration took place.
        db.execSQL("DROP TABLE IF EXISTS `alarm_bed_time`");
        db.execSQL("DROP TABLE IF EXISTS `world_clock`");
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is initialized before any callback
        // runs, so callbacks see a fully opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives its name, its type affinity, a NOT NULL flag, its primary key
        // position (1 for id, 0 for the others) and no default value.
        final HashMap<String, TableInfo.Column> _columnsAlarmBedTime = new HashMap<String, TableInfo.Column>(15);
        _columnsAlarmBedTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("request_code_bed_time", new TableInfo.Column("request_code_bed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("request_code_wake_up", new TableInfo.Column("request_code_wake_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("hour_bed_time", new TableInfo.Column("hour_bed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("minute_bed_time", new TableInfo.Column("minute_bed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("hour_wake_time", new TableInfo.Column("hour_wake_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("minute_wake_time", new TableInfo.Column("minute_wake_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("is_sleep_schedule", new TableInfo.Column("is_sleep_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("is_wake_up", new TableInfo.Column("is_wake_up", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("ringtone", new TableInfo.Column("ringtone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("title_ringtone", new TableInfo.Column("title_ringtone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("is_vibrate", new TableInfo.Column("is_vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("snooze", new TableInfo.Column("snooze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmBedTime.put("sound_value", new TableInfo.Column("sound_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmBedTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmBedTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmBedTime = new TableInfo("alarm_bed_time", _columnsAlarmBedTime, _foreignKeysAlarmBedTime, _indicesAlarmBedTime);
        // Reads the table's actual structure from the database, so that any difference in columns,
        // foreign keys or indices fails validation and both forms appear in the message.
        final TableInfo _existingAlarmBedTime = TableInfo.read(db, "alarm_bed_time");
        // Validation returns at the first mismatch, so world_clock is checked only if
        // alarm_bed_time passes.
        if (!_infoAlarmBedTime.equals(_existingAlarmBedTime)) {
          return new RoomOpenHelper.ValidationResult(false, "alarm_bed_time(com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime).\n"
                  + " Expected:\n" + _infoAlarmBedTime + "\n"
                  + " Found:\n" + _existingAlarmBedTime);
        }
        final HashMap<String, TableInfo.Column> _columnsWorldClock = new HashMap<String, TableInfo.Column>(2);
        _columnsWorldClock.put("city", new TableInfo.Column("city", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorldClock.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorldClock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorldClock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorldClock = new TableInfo("world_clock", _columnsWorldClock, _foreignKeysWorldClock, _indicesWorldClock);
        final TableInfo _existingWorldClock = TableInfo.read(db, "world_clock");
        if (!_infoWorldClock.equals(_existingWorldClock)) {
          return new RoomOpenHelper.ValidationResult(false, "world_clock(com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClockLocal).\n"
                  + " Expected:\n" + _infoWorldClock + "\n"
                  + " Found:\n" + _existingWorldClock);
        }
        // Both tables match their expected structure, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2cbb2269e9b0accaa874d23230c4824", "3c2641870f65a9cdaf112619fd17c4de");
    // The database file name comes from config.name, and the factory in config chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed for change notifications, with no view or shadow-table
    // mappings.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alarm_bed_time","world_clock");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws if this is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `alarm_bed_time`");
      _db.execSQL("DELETE FROM `world_clock`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run after endTransaction on every path. The checkpoint copies write-ahead log
      // content into the main file. VACUUM cannot run inside a transaction, so it runs only when
      // none is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the empty converter list from AlarmBedTimeDao_Impl under its DAO interface.
    _typeConvertersMap.put(AlarmBedTimeDao.class, AlarmBedTimeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, which matches the empty spec set above: no automatic migrations are
    // declared.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public AlarmBedTimeDao alarmBedTimeDao() {
    // Fast path that skips locking once the DAO exists. The second null check inside the
    // synchronized block stops two threads from both creating a DAO, so every caller gets the same
    // instance.
    if (_alarmBedTimeDao != null) {
      return _alarmBedTimeDao;
    } else {
      synchronized(this) {
        if(_alarmBedTimeDao == null) {
          _alarmBedTimeDao = new AlarmBedTimeDao_Impl(this);
        }
        return _alarmBedTimeDao;
      }
    }
  }
}
