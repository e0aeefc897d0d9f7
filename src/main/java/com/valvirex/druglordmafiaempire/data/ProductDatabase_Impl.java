package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n1.f_2;
import n1.l_2;
import n1.v_2;

import app.data.ProductDaoImpl;
import app.data.MarketDao;

import y8.i;

/**
 * Room-style schema for the `products` table at version 1, holding rows per `city` and `name`.
 */
public final class ProductDatabase_Impl extends ProductDatabase {
  public volatile ProductDaoImpl _productDao;

  @Override
  public final s1.c_2 f(final f_2 config) {
    final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
      @Override
      public final void a(final s1.b_2 _db) {
        // No unique constraint or index covers `city` and `name`, so the schema accepts duplicate
        // city/name rows. Keep this column list matched to the map in g().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `city` TEXT NOT NULL, `name` TEXT NOT NULL, `minPrice` INTEGER NOT NULL, `maxPrice` INTEGER NOT NULL, `currentPrice` INTEGER NOT NULL, `lastPrice` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `vault` INTEGER NOT NULL, `rumor` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 plus INSERT OR REPLACE keeps one identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fc67ba5580fa1f5d4fead0b85b40969')");
      }

      @Override
      public final void b(final s1.b_2 _db) {
        // Dropping discards every product row, including the price, quantity and vault values.
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        final List<?> _callbacks = ProductDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(final s1.b_2 _db) {
        final List<?> _callbacks = ProductDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.g.get(_i).getClass();
            i.e(_db, "db");
          }
        }
      }

      @Override
      public final void d(final s1.b_2 _db) {
        // The handle is stored before m and the callbacks, which receive the same connection.
        ProductDatabase_Impl.this.a = _db;
        ProductDatabase_Impl.this.m(_db);
        final List<?> _callbacks = ProductDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ProductDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final s1.b_2 _db) {
        o_2.d(_db);
      }

      @Override
      public final v_2.b_2 g(
          final s1.b_2 _db) {
        // Capacity 11 matches the eleven columns. Only `id` carries 1 in the first argument as
        // primary key, and every column is not-null like the DDL.
        final HashMap<String, p1.a_2.a_3> _columnsProducts = new HashMap<String, p1.a_2.a_3>(11);
        _columnsProducts.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsProducts.put("city", new p1.a_2.a_3(0, 1, "city", "TEXT", null, true));
        _columnsProducts.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
        _columnsProducts.put("minPrice", new p1.a_2.a_3(0, 1, "minPrice", "INTEGER", null, true));
        _columnsProducts.put("maxPrice", new p1.a_2.a_3(0, 1, "maxPrice", "INTEGER", null, true));
        _columnsProducts.put("currentPrice", new p1.a_2.a_3(0, 1, "currentPrice", "INTEGER", null, true));
        _columnsProducts.put("lastPrice", new p1.a_2.a_3(0, 1, "lastPrice", "INTEGER", null, true));
        _columnsProducts.put("quantity", new p1.a_2.a_3(0, 1, "quantity", "INTEGER", null, true));
        _columnsProducts.put("vault", new p1.a_2.a_3(0, 1, "vault", "INTEGER", null, true));
        _columnsProducts.put("rumor", new p1.a_2.a_3(0, 1, "rumor", "INTEGER", null, true));
        _columnsProducts.put("averagePrice", new p1.a_2.a_3(0, 1, "averagePrice", "INTEGER", null, true));
        final HashSet _foreignKeysProducts = new HashSet(0);
        final HashSet _indicesProducts = new HashSet(0);
        final p1.a_2 _infoProducts = new p1.a_2("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        // A table on disk that differs in any column, key or index makes this return false with
        // Expected/Found text.
        final p1.a_2 _existingProducts = p1.a_2.a(_db, "products");
        if (!_infoProducts.equals(_existingProducts)) {
          return new v_2.b_2("products(com.valvirex.druglordmafiaempire.model.ProductEntity).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts, false);
        }
        return new v_2.b_2(null, true);
      }
    }, "3fc67ba5580fa1f5d4fead0b85b40969", "ca0ad76ad7bed3611012a095c6ea410c");
    final s1.c_2.b_2.a_2 _sqliteConfig = s1.c_2.b_2.a(config.a);
    _sqliteConfig.b = config.b;
    _sqliteConfig.c = _openCallback;
    return config.c.create(_sqliteConfig.a());
  }

  @Override
  public final l_2 e() {
    // No shadow tables or views, so only `products` is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "products");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // MarketDao needs no converters, since every column is TEXT or INTEGER.
    _typeConvertersMap.put(MarketDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<o1.a_2> g(
      final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Lazy, lock-guarded creation on a volatile field, giving one ProductDaoImpl per database
   * object.
   */
  @Override
  public final MarketDao getProductDao() {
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
}
