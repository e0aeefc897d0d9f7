/*
 * Supplies the Room implementation of the weapon database, built around the single eight-column
 * weapons table. createOpenHelper wraps a delegate that creates, drops, checks and opens that
 * table, and passes it to the open helper factory from the configuration. For this database,
 * WeaponDatabase sets that factory to SQLCipher. On open, the handle is stored, invalidation
 * tracking starts and each callback's onOpen runs. The DAO is created once per database object and
 * shared, and clearAllTables empties the table in a transaction before reclaiming space.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.WeaponDao;
import app.data.WeaponDaoImpl;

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

import kotlin.jvm.internal.Intrinsics;

/**
 * Concrete database for the weapons table; its only own state is the cached DAO.
 */
public final class WeaponDatabase_Impl extends WeaponDatabase {
    /**
     * Written once under the lock in getWeaponDao; volatile so the unlocked read sees a fully
     * built DAO.
     */
    public volatile WeaponDaoImpl weaponDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; RoomOpenHelper compares it with the version stored in the file to
        // decide whether to create, migrate or just open.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Columns here must match the expected layout in onValidateSchema() exactly: name, type and NOT NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `weapons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `price` INTEGER NOT NULL, `maxAmount` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `damage` INTEGER NOT NULL, `premium` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash in row 42, and it is checked against the first
        // hash passed below when the file opens.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row when the tables are created again.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a016b1a611baa645865d0507cc625a3b')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only weapons is dropped; room_master_table stays and is rewritten by the next
        // createAllTables.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `weapons`");
        List list = WeaponDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.mCallbacks.get(i).getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = WeaponDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.mCallbacks.get(i).getClass();
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Set before internalInitInvalidationTracker() and the callbacks so they work on this open handle.
        WeaponDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
        WeaponDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = WeaponDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's FTS sync triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    // Compares the expected table layout with the one found in the database.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Sized for the eight columns, keyed by the names TableInfo.read will report.
        HashMap columns = new HashMap(8);
        // id alone gets 1 as primaryKeyPosition, matching its PRIMARY KEY in the CREATE TABLE.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Arguments are name, declared type, NOT NULL, primary key position (0 outside the key),
        // default value (null for none) and an origin code; all seven non-key columns are NOT
        // NULL.
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        columns.put("maxAmount", new TableInfo.Column("maxAmount", "INTEGER", true, 0, null, 1));
        columns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        columns.put("damage", new TableInfo.Column("damage", "INTEGER", true, 0, null, 1));
        columns.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        // Expecting no foreign keys or indices means a table with an added index also fails the
        // check.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("weapons", columns, foreignKeys, indices);
        // Reads the layout the weapons table actually has in the open file.
        TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "weapons");
        // A missing, extra or retyped column makes the two layouts unequal and gives the failure
        // result.
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // Names the entity class and prints both layouts, so the difference can be read off
        // Expected against Found.
        return new RoomOpenHelper.ValidationResult(false, "weapons(com.valvirex.druglordmafiaempire.model.WeaponEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}, "a016b1a611baa645865d0507cc625a3b", "75545dc4371f1b42ccfe254b4b57b0f1");
        // Hooks the RoomOpenHelper in as the SQLite callback under the configured name; the
        // factory in config opens the file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only weapons is tracked, with no shadow-table or view mappings, so observers hear only
        // about changes to that table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "weapons");
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // WeaponDao needs no type converters.
        typeConverters.put(WeaponDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.valvirex.druglordmafiaempire.data.WeaponDatabase
    public final WeaponDao getWeaponDao() {
        WeaponDaoImpl weaponDaoImpl;
        if (this.weaponDao != null) {
            return this.weaponDao;
        }
        // Re-checking under the lock stops two threads that both missed the fast path from
        // creating two DAOs.
        synchronized (this) {
            if (this.weaponDao == null) {
                this.weaponDao = new WeaponDaoImpl(this);
            }
            weaponDaoImpl = this.weaponDao;
        }
        return weaponDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE is wrapped in a transaction, so endTransaction in finally undoes it if it
            // throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `weapons`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint writes WAL pages back into the main file. VACUUM, which cannot run
            // inside a transaction, follows endTransaction and is skipped while an outer
            // transaction on this connection remains open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
