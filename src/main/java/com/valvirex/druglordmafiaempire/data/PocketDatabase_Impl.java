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

import app.data.PocketDao;
import app.data.PocketDaoImpl;

import y8.i;

/**
 * Room-style schema for the single `pocket` table at version 1, with no foreign keys or indices.
 */
public final class PocketDatabase_Impl extends PocketDatabase {
  public volatile PocketDaoImpl _pocketDao;

  @Override
  public final s1.c_2 f(final f_2 config) {
    final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
      @Override
      public final void a(final s1.b_2 _db) {
        // Columns and constraints here must match the expected map in g(), or validation fails on
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pocket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `totalSpent` INTEGER NOT NULL, `totalQuantityBought` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 leaves one identity row, even after repeated creation.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad7ab7ceb972f1d01f3c40458e43c8bf')");
      }

      @Override
      public final void b(final s1.b_2 _db) {
        // All pocket rows are lost when this drop runs.
        _db.execSQL("DROP TABLE IF EXISTS `pocket`");
        final List<?> _callbacks = PocketDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(final s1.b_2 _db) {
        final List<?> _callbacks = PocketDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.g.get(_i).getClass();
            i.e(_db, "db");
          }
        }
      }

      @Override
      public final void d(final s1.b_2 _db) {
        // The handle is set before m and the open callbacks, so those calls work on the live
        // connection.
        PocketDatabase_Impl.this.a = _db;
        PocketDatabase_Impl.this.m(_db);
        final List<?> _callbacks = PocketDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            PocketDatabase_Impl.this.g.get(_i).a(_db);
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
        // Seven entries for seven columns. Only `id` is marked as the primary key in the first
        // argument, and all columns are not-null, as in the CREATE statement.
        final HashMap<String, p1.a_2.a_3> _columnsPocket = new HashMap<String, p1.a_2.a_3>(7);
        _columnsPocket.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsPocket.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
        _columnsPocket.put("price", new p1.a_2.a_3(0, 1, "price", "INTEGER", null, true));
        _columnsPocket.put("quantity", new p1.a_2.a_3(0, 1, "quantity", "INTEGER", null, true));
        _columnsPocket.put("totalSpent", new p1.a_2.a_3(0, 1, "totalSpent", "INTEGER", null, true));
        _columnsPocket.put("totalQuantityBought", new p1.a_2.a_3(0, 1, "totalQuantityBought", "INTEGER", null, true));
        _columnsPocket.put("averagePrice", new p1.a_2.a_3(0, 1, "averagePrice", "INTEGER", null, true));
        final HashSet _foreignKeysPocket = new HashSet(0);
        final HashSet _indicesPocket = new HashSet(0);
        final p1.a_2 _infoPocket = new p1.a_2("pocket", _columnsPocket, _foreignKeysPocket, _indicesPocket);
        // Compares against the on-disk table. A mismatch returns false together with both
        // descriptions.
        final p1.a_2 _existingPocket = p1.a_2.a(_db, "pocket");
        if (!_infoPocket.equals(_existingPocket)) {
          return new v_2.b_2("pocket(com.valvirex.druglordmafiaempire.model.PocketEntity).\n"
                  + " Expected:\n" + _infoPocket + "\n"
                  + " Found:\n" + _existingPocket, false);
        }
        return new v_2.b_2(null, true);
      }
    }, "ad7ab7ceb972f1d01f3c40458e43c8bf", "a36a058f478e9b20b93d545cfdde1d3b");
    final s1.c_2.b_2.a_2 _sqliteConfig = s1.c_2.b_2.a(config.a);
    _sqliteConfig.b = config.b;
    _sqliteConfig.c = _openCallback;
    return config.c.create(_sqliteConfig.a());
  }

  @Override
  public final l_2 e() {
    // With no shadow tables or views, `pocket` is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "pocket");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No type converters are needed, since all columns are TEXT or INTEGER.
    _typeConvertersMap.put(PocketDao.class, Collections.emptyList());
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
   * Double-checked lazy creation on a volatile field, giving one PocketDaoImpl per database
   * object.
   */
  @Override
  public final PocketDao getPocketDao() {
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
}
