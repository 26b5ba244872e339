package com.norsadex.reminder.alarm.clock.simplealarm.database;

import androidx.annotation.NonNull;
import androidx.room.n_2;
import androidx.room.t0_2;
import androidx.room.w_2;

import f1.g_2;
import f1.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class Database_Impl extends Database {
  /**
   * volatile so that threads which skip the lock in musicDao() see a fully built MusicDao_Impl.
   */
  private volatile MusicDao _musicDao;

  @Override
  protected h_2 createOpenHelper(n_2 config) {
    final t0_2 _openCallback = new t0_2(config, new t0_2.a_2(1) {
      @Override
      public void createAllTables(g_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same string as the first hash passed to t0_2 below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e7986f5aa790c615a40ed19c2b309201')");
      }

      @Override
      public void dropAllTables(g_2 db) {
        db.execSQL("DROP TABLE IF EXISTS `Music`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      protected void onCreate(g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(g_2 db) {
        // mDatabase is set before invalidation tracking starts and before callbacks run, so both
        // see the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(g_2 db) {
        d1.c_2.a(db);
      }

      @Override
      public void onPostMigrate(g_2 db) {
      }

      @Override
      protected t0_2.b_2 onValidateSchema(g_2 db) {
        // Expected shape of Music, mirroring the CREATE statement: id and type are NOT NULL, id is
        // the only primary-key column, and path may be null. There are no foreign keys or indices.
        final HashMap<String, d1.g_2.a_2> _columnsMusic = new HashMap<String, d1.g_2.a_2>(3);
        _columnsMusic.put("id", new d1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMusic.put("path", new d1.g_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsMusic.put("type", new d1.g_2.a_2("type", "INTEGER", true, 0, null, 1));
        final HashSet<d1.g_2.b_2> _foreignKeysMusic = new HashSet<d1.g_2.b_2>(0);
        final HashSet<d1.g_2.d_2> _indicesMusic = new HashSet<d1.g_2.d_2>(0);
        final d1.g_2 _infoMusic = new d1.g_2("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final d1.g_2 _existingMusic = d1.g_2.a(db, "Music");
        // Any difference from the on-disk table fails validation, and the message shows both the
        // expected and the found form.
        if (!_infoMusic.equals(_existingMusic)) {
          return new t0_2.b_2(false, "Music(com.norsadex.reminder.alarm.clock.simplealarm.database.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
        return new t0_2.b_2(true, null);
      }
    }, "e7986f5aa790c615a40ed19c2b309201", "e174535878918c45cacdab9a7fc47910");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected w_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the Music table is observed; there are no shadow tables or views.
    return new w_2(this, _shadowTablesMap, _viewTables, "Music");
  }

  @Override
  public void clearAllTables() {
    // This blocking delete is refused on the main thread.
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even if the delete throws. The checkpoint cursor
      // is closed at once, because only its side effect is wanted: folding the write-ahead log
      // into the main file.
      _db.L("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to reclaim freed pages. It is skipped whenever _db.N() is true.
      if (!_db.N()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends c1.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends c1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends c1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<c1.b_2> getAutoMigrations(
      @NonNull final Map<Class<? extends c1.a_2>, c1.a_2> autoMigrationSpecs) {
    // No auto-migrations and no migration specs are declared.
    return Arrays.asList(new c1.b_2[0]);
  }

  @Override
  public MusicDao musicDao() {
    // Double-checked locking: once the field is set, callers skip the lock, and at most one
    // MusicDao_Impl is created per database.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
