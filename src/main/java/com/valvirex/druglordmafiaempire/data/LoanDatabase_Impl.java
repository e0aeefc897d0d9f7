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

import app.data.LoanDao;
import app.data.LoanDaoImpl;

import y8.i;

/**
 * Room-style schema for the single `loans` table at version 1. The table has no foreign keys and
 * no indices.
 */
public final class LoanDatabase_Impl extends LoanDatabase {
  public volatile LoanDaoImpl _loanDao;

  @Override
  public final s1.c_2 f(final f_2 config) {
    final v_2 _openCallback = new v_2(config, new v_2.a_2(1) {
      @Override
      public final void a(final s1.b_2 _db) {
        // These columns, their types and NOT NULL flags must stay in step with the expected map in
        // g(). A change to only one side makes validation report a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `rate` INTEGER NOT NULL, `days` INTEGER NOT NULL, `debt` INTEGER NOT NULL, `daysleft` INTEGER NOT NULL, `teachAmount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed row id 42 with INSERT OR REPLACE keeps exactly one identity row, even if creation
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd8972be935e8dac792ad9b3f6977a72')");
      }

      @Override
      public final void b(final s1.b_2 _db) {
        // Dropping the table discards every stored loan.
        _db.execSQL("DROP TABLE IF EXISTS `loans`");
        final List<?> _callbacks = LoanDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(final s1.b_2 _db) {
        final List<?> _callbacks = LoanDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.g.get(_i).getClass();
            i.e(_db, "db");
          }
        }
      }

      @Override
      public final void d(final s1.b_2 _db) {
        // The open handle is stored on the database before m and the callbacks run, so they see
        // the opened connection.
        LoanDatabase_Impl.this.a = _db;
        LoanDatabase_Impl.this.m(_db);
        final List<?> _callbacks = LoanDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            LoanDatabase_Impl.this.g.get(_i).a(_db);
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
        // Capacity 7 matches the seven columns. In the first argument, only `id` gets 1, as the
        // sole primary-key column in the CREATE statement. Every column is marked not-null, like
        // the DDL.
        final HashMap<String, p1.a_2.a_3> _columnsLoans = new HashMap<String, p1.a_2.a_3>(7);
        _columnsLoans.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        _columnsLoans.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
        _columnsLoans.put("rate", new p1.a_2.a_3(0, 1, "rate", "INTEGER", null, true));
        _columnsLoans.put("days", new p1.a_2.a_3(0, 1, "days", "INTEGER", null, true));
        _columnsLoans.put("debt", new p1.a_2.a_3(0, 1, "debt", "INTEGER", null, true));
        _columnsLoans.put("daysleft", new p1.a_2.a_3(0, 1, "daysleft", "INTEGER", null, true));
        _columnsLoans.put("teachAmount", new p1.a_2.a_3(0, 1, "teachAmount", "INTEGER", null, true));
        final HashSet _foreignKeysLoans = new HashSet(0);
        final HashSet _indicesLoans = new HashSet(0);
        final p1.a_2 _infoLoans = new p1.a_2("loans", _columnsLoans, _foreignKeysLoans, _indicesLoans);
        // Reads the table as it exists on disk. Any difference in columns, keys or indices returns
        // false with an Expected/Found text for diagnosis.
        final p1.a_2 _existingLoans = p1.a_2.a(_db, "loans");
        if (!_infoLoans.equals(_existingLoans)) {
          return new v_2.b_2("loans(com.valvirex.druglordmafiaempire.model.LoanEntity).\n"
                  + " Expected:\n" + _infoLoans + "\n"
                  + " Found:\n" + _existingLoans, false);
        }
        return new v_2.b_2(null, true);
      }
    }, "cd8972be935e8dac792ad9b3f6977a72", "6f2ccc7081e32334cb64410ec28c9bf7");
    // Name and open callback come from this config, so the helper created here always runs the
    // schema checks above.
    final s1.c_2.b_2.a_2 _sqliteConfig = s1.c_2.b_2.a(config.a);
    _sqliteConfig.b = config.b;
    _sqliteConfig.c = _openCallback;
    return config.c.create(_sqliteConfig.a());
  }

  @Override
  public final l_2 e() {
    // No shadow tables or views, so `loans` is the only table this tracker watches.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new l_2(this, _shadowTablesMap, _viewTables, "loans");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO gets an empty converter list because every column is TEXT or INTEGER.
    _typeConvertersMap.put(LoanDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared, so this returns an empty list.
   */
  @Override
  public final List<o1.a_2> g(
      final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final LoanDao getLoanDao() {
    // Lazy creation with a second check inside the lock. The field is volatile, so the unlocked
    // read returns a fully built DAO, and at most one LoanDaoImpl is created per database object.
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
}
