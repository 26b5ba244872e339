/*
 * Maps AlarmBedTime and WorldClockLocal objects to rows of the alarm_bed_time and world_clock
 * tables and back, using the RoomDatabase passed to the constructor. The constructor builds two
 * insert adapters and two reusable delete statements once. Each write method checks that it is not
 * inside a suspending transaction, then runs one statement in its own transaction, which commits
 * only if that statement returns without throwing. Each read binds its arguments into a pooled
 * RoomSQLiteQuery, looks up cursor columns by name, and closes the cursor and releases the query
 * in a finally block. Booleans are stored as INTEGER 1 or 0 and read back as true when non-zero.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime;
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClockLocal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AlarmBedTimeDao with synchronous methods: each one runs its SQL directly on the
 * calling thread and returns only when the statement or query has finished.
 */
@SuppressWarnings("unchecked")
public final class AlarmBedTimeDao_Impl implements AlarmBedTimeDao {
  /**
   * Database whose connection and transaction calls every method in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement for alarm_bed_time, so insertAlarmBedTime
   * reuses it instead of preparing the SQL on every call.
   */
  private final EntityInsertionAdapter<AlarmBedTime> __insertionAdapterOfAlarmBedTime;

  /**
   * Holds the compiled INSERT OR REPLACE statement for world_clock, used by insertWorldClock.
   */
  private final EntityInsertionAdapter<WorldClockLocal> __insertionAdapterOfWorldClockLocal;

  /**
   * Compiled once; deleteAlarmBedTime acquires it and must release it after each call so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarmBedTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWorldClock;

  public AlarmBedTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmBedTime = new EntityInsertionAdapter<AlarmBedTime>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an AlarmBedTime whose id already exists overwrites that whole
        // row instead of failing, so this one statement serves both create and update. The 15
        // placeholders follow the column order listed here.
        return "INSERT OR REPLACE INTO `alarm_bed_time` (`id`,`request_code_bed_time`,`request_code_wake_up`,`hour_bed_time`,`minute_bed_time`,`hour_wake_time`,`minute_wake_time`,`days`,`is_sleep_schedule`,`is_wake_up`,`ringtone`,`title_ringtone`,`is_vibrate`,`snooze`,`sound_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AlarmBedTime entity) {
        // Bind indices must follow the column list in createQuery: for example, index 8 is days
        // and index 14 is snooze.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRequestCodeBedTime());
        statement.bindLong(3, entity.getRequestCodeWakeUp());
        statement.bindLong(4, entity.getHourBedTime());
        statement.bindLong(5, entity.getMinuteBedTime());
        statement.bindLong(6, entity.getHourWakeTime());
        statement.bindLong(7, entity.getMinuteWakeTime());
        // A null days string is bound as SQL NULL instead of being passed to bindString.
        if (entity.getDays() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDays());
        }
        // true is stored as 1 and false as 0; getAlarmBedTime turns any non-zero value back into
        // true.
        final int _tmp = entity.isSleepSchedule() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isWakeUp() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getRingtone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRingtone());
        }
        if (entity.getTitleRingtone() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTitleRingtone());
        }
        final int _tmp_2 = entity.isVibrate() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // The snooze flag is stored as 1 or 0, like the other booleans.
        final int _tmp_3 = entity.getSnooze() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        statement.bindLong(15, entity.getSoundValue());
      }
    };
    this.__insertionAdapterOfWorldClockLocal = new EntityInsertionAdapter<WorldClockLocal>(__db) {
      @Override
      public String createQuery() {
        // city is the table's primary key, so inserting a city that is already stored replaces its
        // time_zone instead of adding a second row.
        return "INSERT OR REPLACE INTO `world_clock` (`city`,`time_zone`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WorldClockLocal entity) {
        if (entity.getCity() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCity());
        }
        if (entity.getTimeZone() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTimeZone());
        }
      }
    };
    this.__preparedStmtOfDeleteAlarmBedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id is the primary key, so this removes at most one row; an id with no matching row
        // deletes nothing and raises no error.
        final String _query = "DELETE FROM alarm_bed_time WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorldClock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the row for a city; city is the primary key, so this affects at most one row.
        final String _query = "DELETE FROM world_clock WHERE city = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAlarmBedTime(final AlarmBedTime data) {
    // Throws if called from inside a suspending transaction. endTransaction in the finally block
    // commits only when setTransactionSuccessful was reached, so a failed insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmBedTime.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWorldClock(final WorldClockLocal data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorldClockLocal.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarmBedTime(final int id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block below returns it, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarmBedTime.acquire();
    int _argIndex = 1;
    // The id fills the only placeholder, at index 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so the caller cannot tell whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction has ended, on both the success path
      // and the failure path.
      __preparedStmtOfDeleteAlarmBedTime.release(_stmt);
    }
  }

  @Override
  public void deleteWorldClock(final String city) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorldClock.acquire();
    int _argIndex = 1;
    // A null city binds SQL NULL; in SQL, "city = NULL" matches no row, so this call deletes
    // nothing.
    if (city == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, city);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorldClock.release(_stmt);
    }
  }

  @Override
  public List<WorldClockLocal> getAlWorldClock() {
    // The query takes no arguments, so it is acquired with 0 bind slots. The query has no ORDER
    // BY, so row order is not specified.
    final String _sql = "Select * from world_clock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing, an
      // IllegalArgumentException is thrown.
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<WorldClockLocal> _result = new ArrayList<WorldClockLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorldClockLocal _item;
        final String _tmpCity;
        // Checking isNull first keeps a NULL column as a Java null.
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        // Each row becomes one WorldClockLocal in cursor order; the city is passed first and the
        // time zone second.
        _item = new WorldClockLocal(_tmpCity,_tmpTimeZone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // On every path, including a failed column lookup, the cursor is closed and the pooled query
      // is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AlarmBedTime getAlarmBedTime(final int id) {
    final String _sql = "Select * from alarm_bed_time Where id = ?";
    // One bind slot, which holds the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 15 column indices are resolved before any row is read, so a schema missing any one
      // column throws before a result is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRequestCodeBedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "request_code_bed_time");
      final int _cursorIndexOfRequestCodeWakeUp = CursorUtil.getColumnIndexOrThrow(_cursor, "request_code_wake_up");
      final int _cursorIndexOfHourBedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_bed_time");
      final int _cursorIndexOfMinuteBedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_bed_time");
      final int _cursorIndexOfHourWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hour_wake_time");
      final int _cursorIndexOfMinuteWakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minute_wake_time");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfIsSleepSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sleep_schedule");
      final int _cursorIndexOfIsWakeUp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wake_up");
      final int _cursorIndexOfRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone");
      final int _cursorIndexOfTitleRingtone = CursorUtil.getColumnIndexOrThrow(_cursor, "title_ringtone");
      final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vibrate");
      final int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
      final int _cursorIndexOfSoundValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_value");
      final AlarmBedTime _result;
      // Only the first row is read, and id is the primary key, so at most one row can match. When
      // no row matches, the method returns null, and callers must handle that case.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpRequestCodeBedTime;
        _tmpRequestCodeBedTime = _cursor.getInt(_cursorIndexOfRequestCodeBedTime);
        final int _tmpRequestCodeWakeUp;
        _tmpRequestCodeWakeUp = _cursor.getInt(_cursorIndexOfRequestCodeWakeUp);
        final int _tmpHourBedTime;
        _tmpHourBedTime = _cursor.getInt(_cursorIndexOfHourBedTime);
        final int _tmpMinuteBedTime;
        _tmpMinuteBedTime = _cursor.getInt(_cursorIndexOfMinuteBedTime);
        final int _tmpHourWakeTime;
        _tmpHourWakeTime = _cursor.getInt(_cursorIndexOfHourWakeTime);
        final int _tmpMinuteWakeTime;
        _tmpMinuteWakeTime = _cursor.getInt(_cursorIndexOfMinuteWakeTime);
        final String _tmpDays;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmpDays = null;
        } else {
          _tmpDays = _cursor.getString(_cursorIndexOfDays);
        }
        final boolean _tmpIsSleepSchedule;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSleepSchedule);
        // Any non-zero stored value maps to true: for example, 1 gives true and 0 gives false.
        _tmpIsSleepSchedule = _tmp != 0;
        final boolean _tmpIsWakeUp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsWakeUp);
        _tmpIsWakeUp = _tmp_1 != 0;
        final String _tmpRingtone;
        if (_cursor.isNull(_cursorIndexOfRingtone)) {
          _tmpRingtone = null;
        } else {
          _tmpRingtone = _cursor.getString(_cursorIndexOfRingtone);
        }
        final String _tmpTitleRingtone;
        if (_cursor.isNull(_cursorIndexOfTitleRingtone)) {
          _tmpTitleRingtone = null;
        } else {
          _tmpTitleRingtone = _cursor.getString(_cursorIndexOfTitleRingtone);
        }
        final boolean _tmpIsVibrate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVibrate);
        _tmpIsVibrate = _tmp_2 != 0;
        final boolean _tmpSnooze;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSnooze);
        _tmpSnooze = _tmp_3 != 0;
        final int _tmpSoundValue;
        _tmpSoundValue = _cursor.getInt(_cursorIndexOfSoundValue);
        // The constructor arguments follow the same 15-column order that the insert statement
        // binds.
        _result = new AlarmBedTime(_tmpId,_tmpRequestCodeBedTime,_tmpRequestCodeWakeUp,_tmpHourBedTime,_tmpMinuteBedTime,_tmpHourWakeTime,_tmpMinuteWakeTime,_tmpDays,_tmpIsSleepSchedule,_tmpIsWakeUp,_tmpRingtone,_tmpTitleRingtone,_tmpIsVibrate,_tmpSnooze,_tmpSoundValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every stored field is an int, a boolean or a String, which is
   * read and written directly. The database registers this list for AlarmBedTimeDao.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
