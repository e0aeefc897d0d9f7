/*
 * Implements ProductDatabase on Room for one `products` table of eleven non-null columns.
 * createOpenHelper passes a RoomOpenHelper.Delegate to the configured factory. New files get
 * createAllTables, existing ones are compared by onValidateSchema with the expected column map,
 * and onOpen stores the connection and starts change tracking for `products`. getProductDao lazily
 * returns one ProductDaoImpl typed as MarketDao, and clearAllTables deletes all rows off the main
 * thread.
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

import app.data.ProductDaoImpl;
import app.data.MarketDao;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDatabase_Impl extends ProductDatabase {
  /**
   * Held as the implementation type but returned as MarketDao; volatile so the unlocked read in
   * getProductDao sees it.
   */
  public volatile ProductDaoImpl _productDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. The first string after the delegate must equal the
    // hash written into room_master_table, because RoomOpenHelper compares the stored hash with it
    // on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase _db) {
        // No unique constraint or index covers `city` and `name`, so the schema accepts duplicate
        // city/name rows. Keep this column list matched to the map in onValidateSchema().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL, `name` TEXT NOT NULL, `minPrice` INTEGER NOT NULL, `maxPrice` INTEGER NOT NULL, `currentPrice` INTEGER NOT NULL, `lastPrice` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `vault` INTEGER NOT NULL, `rumor` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row across repeated runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fc67ba5580fa1f5d4fead0b85b40969')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only `products` is dropped, and room_master_table keeps its row.
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        final List<?> _callbacks = ProductDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase _db) {
        final List<?> _callbacks = ProductDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.mCallbacks.get(_i).getClass();
            Intrinsics.checkNotNullParameter(_db, "db");
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the callbacks, which receive the same connection.
        ProductDatabase_Impl.this.mDatabase = _db;
        // Starts change tracking for `products`, the only table that createInvalidationTracker
        // registers.
        ProductDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<?> _callbacks = ProductDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty because onPreMigrate removes only FTS sync triggers, and `products` has none.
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
        // Capacity 11 matches the eleven columns. Only `id` carries 1 in the primaryKeyPosition argument as
        // primary key, and every column is not-null like the DDL.
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(11);
        // The arguments are name, declared type, not-null flag, primary-key position and default
        // value; null means no DEFAULT clause is expected.
        _columnsProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProducts.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProducts.put("minPrice", new TableInfo.Column("minPrice", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("maxPrice", new TableInfo.Column("maxPrice", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("currentPrice", new TableInfo.Column("currentPrice", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("lastPrice", new TableInfo.Column("lastPrice", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("vault", new TableInfo.Column("vault", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("rumor", new TableInfo.Column("rumor", "INTEGER", true, 0, null, 1));
        _columnsProducts.put("averagePrice", new TableInfo.Column("averagePrice", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so an index on city and name would need adding
        // both to the CREATE statement and here.
        final HashSet _foreignKeysProducts = new HashSet(0);
        final HashSet _indicesProducts = new HashSet(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        // For example, a file that still holds a ten-column `products` table without
        // `averagePrice` lacks that map entry. equals then returns false, the message names
        // ProductEntity with both descriptions, and RoomOpenHelper fails the open.
        if (!_infoProducts.equals(_existingProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "products(com.valvirex.druglordmafiaempire.model.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3fc67ba5580fa1f5d4fead0b85b40969", "ca0ad76ad7bed3611012a095c6ea410c");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    // The factory set on the Room builder receives the file name and this callback; it is the
    // SQLCipher SupportFactory when the database is built through ProductDatabase.Companion.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps leave `products` as the only tracked name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MarketDao maps to an empty list, so it needs no type converters.
    _typeConvertersMap.put(MarketDao.class, Collections.emptyList());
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
  public final MarketDao getProductDao() {
    // Double-checked lazy creation: the re-check inside synchronized(this) stops two threads that
    // both saw null from each building a ProductDaoImpl.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // A single DELETE clears every product row, for all cities, inside the transaction.
      _db.execSQL("DELETE FROM `products`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the DELETE fails, and without setTransactionSuccessful the delete is rolled
      // back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when no transaction remains open, since SQLite refuses it inside one; it
      // shrinks the file after the delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
