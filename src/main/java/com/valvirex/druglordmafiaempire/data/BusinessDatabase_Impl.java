/*
 * Supplies the Room machinery behind BusinessDatabase. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops, opens and validates the business table, and passes it to the
 * configuration's open-helper factory, the SQLCipher SupportFactory that BusinessDatabase
 * installs. The invalidation tracker watches the same table, getBusinessDao builds one
 * BusinessDaoImpl on first use, and clearAllTables empties the table inside a transaction. Version
 * 1 and the identity hash stored in room_master_table must match the ones given to RoomOpenHelper,
 * or Room rejects the database on open.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.BusinessDao;
import app.data.BusinessDaoImpl;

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
 * Database for the single `business` table, in the shape of the other databases: the columns are
 * the ones BusinessDaoImpl's insert and update adapters write. createAllTables() and onValidateSchema()
 * must agree on them.
 */
public final class BusinessDatabase_Impl extends BusinessDatabase {
    /**
     * volatile so the unlocked read in getBusinessDao sees a completely built DAO.
     */
    public volatile BusinessDaoImpl businessDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables and no views; only business is tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "business");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1; raising it without a Migration makes Room fall back
        // to a destructive rebuild.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Names, types and constraints here must match the TableInfo built in
                // onValidateSchema, or validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `business` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `businessName` TEXT NOT NULL, `businessPrice` INTEGER NOT NULL, `businessUpgradePrice` INTEGER NOT NULL, `businessIncome` INTEGER NOT NULL, `businessLevel` INTEGER NOT NULL, `businessLifestyle` INTEGER NOT NULL, `businessRespect` INTEGER NOT NULL, `businessDays` INTEGER NOT NULL, `businessPremium` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 stores the identity hash that Room compares with the one
                // passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ea0ca7745a9d0742c345af59f2b4216')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only business is dropped; room_master_table stays in place.
                db.execSQL("DROP TABLE IF EXISTS `business`");
                List list = BusinessDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BusinessDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = BusinessDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BusinessDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before the registered
                // callbacks' onOpen runs, so they see a ready database.
                BusinessDatabase_Impl.this.mDatabase = db;
                BusinessDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = BusinessDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BusinessDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrating; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout: each Column gives name, declared type, not-null, primary-key
                // position (1 for id, 0 for the rest), no default, and origin 1, meaning defined
                // by an entity.
                HashMap columns = new HashMap(10);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("businessName", new TableInfo.Column("businessName", "TEXT", true, 0, null, 1));
                columns.put("businessPrice", new TableInfo.Column("businessPrice", "INTEGER", true, 0, null, 1));
                columns.put("businessUpgradePrice", new TableInfo.Column("businessUpgradePrice", "INTEGER", true, 0, null, 1));
                columns.put("businessIncome", new TableInfo.Column("businessIncome", "INTEGER", true, 0, null, 1));
                columns.put("businessLevel", new TableInfo.Column("businessLevel", "INTEGER", true, 0, null, 1));
                columns.put("businessLifestyle", new TableInfo.Column("businessLifestyle", "INTEGER", true, 0, null, 1));
                columns.put("businessRespect", new TableInfo.Column("businessRespect", "INTEGER", true, 0, null, 1));
                columns.put("businessDays", new TableInfo.Column("businessDays", "INTEGER", true, 0, null, 1));
                columns.put("businessPremium", new TableInfo.Column("businessPremium", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so an extra index in the file fails
                // validation.
                TableInfo tableInfo = new TableInfo("business", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "business");
                // On a mismatch the message lists the expected and the found layout, and Room
                // reports the failure instead of using the table.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "business(app.game.entity.BusinessEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0ea0ca7745a9d0742c345af59f2b4216", "0ea0ca7745a9d0742c345af59f2b4216");
        // The helper configuration holds only the context, file name and RoomOpenHelper callback;
        // encryption comes from the configured factory.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this schema.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // BusinessDao needs no type converters.
        typeConverters.put(BusinessDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final BusinessDao getBusinessDao() {
        // Double-checked: the unlocked read serves the usual case, and the re-check under the lock
        // keeps two threads from building two DAOs.
        if (this.businessDao != null) {
            return this.businessDao;
        }
        synchronized (this) {
            if (this.businessDao == null) {
                this.businessDao = new BusinessDaoImpl(this);
            }
            return this.businessDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `business`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and, when no outer transaction
            // remains open, a VACUUM compact the file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
