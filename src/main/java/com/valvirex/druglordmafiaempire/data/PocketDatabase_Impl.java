/*
 * Implements PocketDatabase on Room for one `pocket` table of seven non-null columns.
 * createOpenHelper passes a RoomOpenHelper.Delegate to the configured factory, which is the
 * SQLCipher SupportFactory when the database is built through PocketDatabase.Companion. New files
 * get createAllTables, existing ones are checked by onValidateSchema, and onOpen stores the
 * connection and starts change tracking. getPocketDao lazily builds one PocketDaoImpl, and
 * clearAllTables deletes every row.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.PocketDao;
import app.data.PocketDaoImpl;

import kotlin.jvm.internal.Intrinsics;

public final class PocketDatabase_Impl extends PocketDatabase {
  /**
   * Volatile so the unlocked read in getPocketDao sees a DAO that another thread built.
   */
  public volatile PocketDaoImpl _pocketDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. The hash written to room_master_table below equals the first string after
    // the delegate, and RoomOpenHelper checks the stored value against that string when an
    // existing file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase _db) {
        // Columns and constraints here must match the expected map in onValidateSchema(), or validation fails on
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pocket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `totalSpent` INTEGER NOT NULL, `totalQuantityBought` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad7ab7ceb972f1d01f3c40458e43c8bf')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only `pocket` is dropped, and room_master_table keeps its row.
        _db.execSQL("DROP TABLE IF EXISTS `pocket`");
        final List<?> _callbacks = PocketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase _db) {
        // Runs for a new file after createAllTables, and does nothing when no callbacks are
        // registered.
        final List<?> _callbacks = PocketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.mCallbacks.get(_i).getClass();
            Intrinsics.checkNotNullParameter(_db, "db");
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is set before internalInitInvalidationTracker and the open callbacks, so those calls work on the live
        // connection.
        PocketDatabase_Impl.this.mDatabase = _db;
        // Starts tracking changes to `pocket`, the only table that createInvalidationTracker
        // registers.
        PocketDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<?> _callbacks = PocketDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Left empty because onPreMigrate removes only FTS sync triggers, and `pocket` has none to
      // restore.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // Seven entries for seven columns. Only `id` is marked as the primary key in the primaryKeyPosition
        // argument, and all columns are not-null, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPocket = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, declared type, not-null flag, primary-key position and default
        // value; null means no DEFAULT clause is expected.
        _columnsPocket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPocket.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPocket.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsPocket.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsPocket.put("totalSpent", new TableInfo.Column("totalSpent", "INTEGER", true, 0, null, 1));
        _columnsPocket.put("totalQuantityBought", new TableInfo.Column("totalQuantityBought", "INTEGER", true, 0, null, 1));
        _columnsPocket.put("averagePrice", new TableInfo.Column("averagePrice", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so adding either to the table needs a matching
        // entry here.
        final HashSet _foreignKeysPocket = new HashSet(0);
        final HashSet _indicesPocket = new HashSet(0);
        final TableInfo _infoPocket = new TableInfo("pocket", _columnsPocket, _foreignKeysPocket, _indicesPocket);
        final TableInfo _existingPocket = TableInfo.read(_db, "pocket");
        // For example, a file whose `averagePrice` was created nullable differs only in the
        // not-null flag, so equals returns false and the result carries both descriptions;
        // RoomOpenHelper then fails the open.
        if (!_infoPocket.equals(_existingPocket)) {
          return new RoomOpenHelper.ValidationResult(false, "pocket(com.valvirex.druglordmafiaempire.model.PocketEntity).\n"
                  + " Expected:\n" + _infoPocket + "\n"
                  + " Found:\n" + _existingPocket);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ad7ab7ceb972f1d01f3c40458e43c8bf", "a36a058f478e9b20b93d545cfdde1d3b");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // When the database is built through PocketDatabase.Companion, this factory is the
    // SupportFactory, so the file is opened through SQLCipher with the passphrase key.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pocket");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PocketDao maps to an empty list, so it needs no type converters.
    _typeConvertersMap.put(PocketDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are supplied, so upgrades rely on the migration settings of the builder.
    return Arrays.asList();
  }

  @Override
  public final PocketDao getPocketDao() {
    // Double-checked locking: after the first build the lock is skipped, and the re-check inside
    // synchronized(this) makes a second waiting thread reuse the DAO that the first thread built.
    if (_pocketDao != null) {
      return _pocketDao;
    } else {
      synchronized(this) {
        if(_pocketDao == null) {
          _pocketDao = new PocketDaoImpl(this);
        }
        return _pocketDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejected on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pocket`");
      // Reached only when the DELETE succeeds; otherwise endTransaction rolls the delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL into the main file and closes the returned cursor immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, since SQLite cannot vacuum
      // inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
