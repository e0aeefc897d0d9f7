/*
 * Creates, validates and opens the Room schema for the single `shippers` table, and gives out one
 * shared ShipperDaoImpl. createOpenHelper() wires a RoomOpenHelper delegate into the configured
 * SQLite helper factory. On open, the delegate compares the live table with an expected TableInfo,
 * stores the handle in mDatabase and starts invalidation tracking. clearAllTables() deletes all
 * rows in a transaction, then checkpoints the log and vacuums.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ShipperDao;
import app.data.ShipperDaoImpl;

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

/**
 * Database for the single `shippers` table. createAllTables() and onValidateSchema() must agree on its three columns.
 */
public final class ShipperDatabase_Impl extends ShipperDatabase {
    /**
     * Volatile, so getShipperDao() can read it without the lock and still see a fully constructed
     * DAO. Null until the first request.
     */
    public volatile ShipperDaoImpl shipperDao;

    /**
     * Observes only `shippers`, with no shadow tables or views, so write notifications refer to
     * that one table.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "shippers");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed after this callback equals the one createAllTables() writes to row 42.
        // Keep the two in step when the table changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Called only for a new database file. It creates `shippers` and the master table,
            // then stores the identity hash compared on every later open.
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // All three columns are NOT NULL, matching the true flag given for each column in
                // onValidateSchema().
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shippers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `costModifier` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps exactly one master row, with id 42, whenever this runs.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffef7c6535e25c233d33875f89b0a3eb')");
            }

            // Drops only `shippers` when Room rebuilds the schema rather than migrating it.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `shippers`");
                ShipperDatabase_Impl database = ShipperDatabase_Impl.this;
                // Entries are only passed to getClass(), so no callback method runs; a null list
                // means none were registered.
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Same as in dropAllTables(): no per-entry onCreate is called.
                ShipperDatabase_Impl database = ShipperDatabase_Impl.this;
                List list = database.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before internalInitInvalidationTracker(db) and the per-entry onOpen(db) calls.
                ShipperDatabase_Impl.this.mDatabase = db;
                ShipperDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks run in list order, once the tracker has been initialised.
                List list = ShipperDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ShipperDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS content-sync triggers before a migration; this schema has no
                // FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Capacity 3 fits the three columns. The fourth Column argument is the primary-key
                // position: 1 for id and 0 for name and costModifier. None has a default value.
                HashMap columns = new HashMap(3);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columns.put("costModifier", new TableInfo.Column("costModifier", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("shippers", columns, foreignKeys, indices);
                // Reads the actual layout of `shippers`. A different type, nullability or key
                // position, or an added or missing column, makes equals() return false.
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "shippers");
                if (!tableInfo.equals(existing)) {
                    // For example, if `costModifier` were stored as TEXT, the check fails here and
                    // the message shows INTEGER under Expected and TEXT under Found.
                    return new RoomOpenHelper.ValidationResult(false, "shippers(com.valvirex.druglordmafiaempire.model.ShipperEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ffef7c6535e25c233d33875f89b0a3eb", "62c68f9ba56fcf8c48c8856e99075ac3");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        // The factory comes from the configuration. ShipperDatabase sets it to a SQLCipher
        // SupportFactory, so this file is opened with the passphrase-derived key.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec instances need to be supplied to the builder.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The DAO needs no type converters, shown by its empty list.
        typeConverters.put(ShipperDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final ShipperDao getShipperDao() {
        ShipperDaoImpl shipperDaoImpl;
        // Double-checked creation. The lock is taken only while the DAO is still null, and the
        // second check stops a second DAO from being created.
        if (this.shipperDao != null) {
            return this.shipperDao;
        }
        synchronized (this) {
            if (this.shipperDao == null) {
                this.shipperDao = new ShipperDaoImpl(this);
            }
            shipperDaoImpl = this.shipperDao;
        }
        return shipperDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete commits only if setTransactionSuccessful() is reached; otherwise
            // endTransaction() rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shippers`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Always runs, even after a failed delete. The full checkpoint moves write-ahead-log
            // content into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped if the caller is still
            // in one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
