/*
 * Implements LoanDatabase on Room for one `loans` table of seven non-null columns.
 * createOpenHelper hands a RoomOpenHelper.Delegate to the open helper built by the configured
 * factory. A new file gets createAllTables, an existing file's table is checked by
 * onValidateSchema against the expected columns, and onOpen stores the connection and starts
 * change tracking. getLoanDao lazily builds one LoanDaoImpl, and clearAllTables empties `loans`
 * off the main thread and then compacts the file.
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

import app.data.LoanDao;
import app.data.LoanDaoImpl;

import kotlin.jvm.internal.Intrinsics;

public final class LoanDatabase_Impl extends LoanDatabase {
  /**
   * Volatile so the unlocked read in getLoanDao sees an instance that another thread published
   * inside the lock.
   */
  public volatile LoanDaoImpl _loanDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 given to the Delegate is the schema version. The first string after the delegate must
    // equal the hash that createAllTables writes into room_master_table, because RoomOpenHelper
    // checks the stored hash against it when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase _db) {
        // These columns, their types and NOT NULL flags must stay in step with the expected map in
        // onValidateSchema(). A change to only one side makes validation report a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `rate` INTEGER NOT NULL, `days` INTEGER NOT NULL, `debt` INTEGER NOT NULL, `daysleft` INTEGER NOT NULL, `teachAmount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table to a single row when
        // createAllTables runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd8972be935e8dac792ad9b3f6977a72')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `loans`");
        // mCallbacks is null when no callbacks were configured, and then the loop is skipped.
        final List<?> _callbacks = LoanDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase _db) {
        final List<?> _callbacks = LoanDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.mCallbacks.get(_i).getClass();
            Intrinsics.checkNotNullParameter(_db, "db");
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase _db) {
        // The open handle is stored on the database before internalInitInvalidationTracker and the callbacks run, so they see
        // the opened connection.
        LoanDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking for `loans`, the one table that createInvalidationTracker names.
        LoanDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<?> _callbacks = LoanDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty because onPreMigrate only removes FTS sync triggers, and `loans` is an ordinary
      // table with none to restore.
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
        // Capacity 7 matches the seven columns. In the primaryKeyPosition argument, only `id` gets 1, as the
        // sole primary-key column in the CREATE statement. Every column is marked not-null, like
        // the DDL.
        final HashMap<String, TableInfo.Column> _columnsLoans = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, declared type, not-null flag, primary-key position and default
        // value; null means no DEFAULT clause is expected.
        _columnsLoans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLoans.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLoans.put("rate", new TableInfo.Column("rate", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("debt", new TableInfo.Column("debt", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("daysleft", new TableInfo.Column("daysleft", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("teachAmount", new TableInfo.Column("teachAmount", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so the file's table must have no foreign keys or indices, or
        // validation fails.
        final HashSet _foreignKeysLoans = new HashSet(0);
        final HashSet _indicesLoans = new HashSet(0);
        final TableInfo _infoLoans = new TableInfo("loans", _columnsLoans, _foreignKeysLoans, _indicesLoans);
        final TableInfo _existingLoans = TableInfo.read(_db, "loans");
        // For example, a file whose `rate` column is TEXT differs from the expected INTEGER
        // column, so equals returns false and the message prints both descriptions.
        if (!_infoLoans.equals(_existingLoans)) {
          return new RoomOpenHelper.ValidationResult(false, "loans(com.valvirex.druglordmafiaempire.model.LoanEntity).\n"
                  + " Expected:\n" + _infoLoans + "\n"
                  + " Found:\n" + _existingLoans);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd8972be935e8dac792ad9b3f6977a72", "6f2ccc7081e32334cb64410ec28c9bf7");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // The factory set on the Room builder opens the named file, and the RoomOpenHelper above,
    // passed as the callback, drives create, upgrade and open.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loans");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoanDao.class, Collections.emptyList());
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
    return Arrays.asList();
  }

  @Override
  public final LoanDao getLoanDao() {
    // Double-checked lazy creation: once the field is set, callers skip the lock, and the second
    // check inside synchronized(this) stops two threads that both saw null from each building a
    // LoanDaoImpl.
    if (_loanDao != null) {
      return _loanDao;
    } else {
      synchronized(this) {
        if(_loanDao == null) {
          _loanDao = new LoanDaoImpl(this);
        }
        return _loanDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the delete and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, it is never marked successful, and endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `loans`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint writes the logged changes into the main
      // file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when none is still open,
      // shrinking the file after the delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
