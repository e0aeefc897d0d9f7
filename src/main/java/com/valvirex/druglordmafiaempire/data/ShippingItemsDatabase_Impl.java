/*
 * Provides the Room machinery behind the shipping items database, built around one table,
 * shippingItems. createOpenHelper wraps a delegate that creates, drops, checks and opens that
 * table, and hands it to the SQLite open helper factory taken from the configuration. On open, the
 * delegate stores the handle, starts invalidation tracking and then runs each registered
 * callback's onOpen. The DAO is built lazily once per database object and then shared.
 * clearAllTables empties the table in a transaction and then gives the freed space back.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ShippingItemDao;
import app.data.ShippingItemDaoImpl;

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
 * Concrete database for the shippingItems table; the cached DAO is its only state of its own.
 */
public final class ShippingItemsDatabase_Impl extends ShippingItemsDatabase {
    /**
     * Written once under the lock in getShippingItemsDao; volatile so a thread on the unlocked
     * fast path sees a fully built DAO.
     */
    public volatile ShippingItemDaoImpl shippingItemDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the schema version the delegate reports; RoomOpenHelper compares it with
        // the version stored in the file to choose between creating, migrating and simply opening.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
    @Override // androidx.room.RoomOpenHelper.Delegate
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Every column here must appear in onValidateSchema() with the same name, type and NOT NULL flag, or the
        // layout check fails on open.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shippingItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `totalSpent` INTEGER NOT NULL, `totalQuantityBought` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        // room_master_table holds the identity hash in a row with fixed id 42, and RoomOpenHelper
        // checks it against the first hash passed below when the file is opened.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that row single when the tables are created again after
        // dropAllTables.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20a309967b985e0a29751d4df1776f89')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // room_master_table is left in place; a later createAllTables overwrites its row.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shippingItems`");
        List list = ShippingItemsDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.mCallbacks.get(i).getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = ShippingItemsDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.mCallbacks.get(i).getClass();
                Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The handle is stored before internalInitInvalidationTracker() and the callbacks run, so they can already reach the
        // open database.
        ShippingItemsDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
        ShippingItemsDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = ShippingItemsDatabase_Impl.this.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes the triggers Room uses to keep FTS tables in sync before any migration step
        // changes tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    // Compares the expected table layout with the one found in the database.
    @Override // androidx.room.RoomOpenHelper.Delegate
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Sized for the seven columns; the keys must be the column names exactly as TableInfo.read
        // reports them.
        HashMap columns = new HashMap(7);
        // Only id gets 1 as its primaryKeyPosition, in step with it being the sole PRIMARY KEY column
        // above.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Column arguments are name, declared type, NOT NULL flag, primary key position (0 outside
        // the key), default value (null for none) and an origin code; every column past id is NOT
        // NULL and outside the key.
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        columns.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        columns.put("totalSpent", new TableInfo.Column("totalSpent", "INTEGER", true, 0, null, 1));
        columns.put("totalQuantityBought", new TableInfo.Column("totalQuantityBought", "INTEGER", true, 0, null, 1));
        columns.put("averagePrice", new TableInfo.Column("averagePrice", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so a table that has gained an index fails the
        // comparison.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("shippingItems", columns, foreignKeys, indices);
        // Reads the layout that shippingItems actually has in the open file.
        TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "shippingItems");
        // Any added, missing, renamed or retyped column makes the two TableInfo objects unequal
        // and lands in the failure result.
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The message names the entity class and prints both layouts, so a mismatch shows up by
        // comparing Expected with Found.
        return new RoomOpenHelper.ValidationResult(false, "shippingItems(com.valvirex.druglordmafiaempire.model.ShippingItemsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}, "20a309967b985e0a29751d4df1776f89", "b730d0b3d3424e7e6d0120cf3130dea8");
        // Registers the RoomOpenHelper as the SQLite callback under the configured file name; the
        // factory in config decides which SQLite implementation opens the file.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: no automatic migrations are declared for this schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Watches only shippingItems, with no shadow-table or view mappings, so observers are told
        // when that table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "shippingItems");
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // ShippingItemDao is listed with no type converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(ShippingItemDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
    public final ShippingItemDao getShippingItemsDao() {
        ShippingItemDaoImpl shippingItemDaoImpl;
        if (this.shippingItemDao != null) {
            return this.shippingItemDao;
        }
        // The second null test inside the lock stops two threads that both missed the fast path
        // from building two DAOs.
        synchronized (this) {
            if (this.shippingItemDao == null) {
                this.shippingItemDao = new ShippingItemDaoImpl(this);
            }
            shippingItemDaoImpl = this.shippingItemDao;
        }
        return shippingItemDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs in a transaction, so endTransaction in finally rolls it back if it
            // throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shippingItems`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file. VACUUM cannot run
            // inside a transaction, so it comes after endTransaction and is skipped while an outer
            // transaction on this connection is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
