/*
 * Provides the Room plumbing for DruglabDatabase. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the druglab table, then hands it to the
 * configuration's open-helper factory, the SQLCipher SupportFactory that DruglabDatabase sets up.
 * The invalidation tracker watches that table, getDruglabDao creates a single DruglabDaoImpl on
 * first request, and clearAllTables deletes all rows in one transaction. Schema version 1 and the
 * identity hash written to room_master_table have to agree with the values given to
 * RoomOpenHelper, or Room refuses the database when opening it.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.DruglabDao;
import app.data.DruglabDaoImpl;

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
 * Database for the single `druglab` table, in the shape of the other databases: the columns are
 * the ones DruglabDaoImpl's insert and update adapters write. createAllTables() and onValidateSchema()
 * must agree on them.
 */
public final class DruglabDatabase_Impl extends DruglabDatabase {
    /**
     * volatile so the lock-free read in getDruglabDao only sees a fully constructed DAO.
     */
    public volatile DruglabDaoImpl druglabDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; druglab is the only tracked
        // table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "druglab");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) fixes schema version 1; a higher version without a Migration sends Room into
        // its destructive rebuild.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and constraints here must equal the TableInfo in
                // onValidateSchema, otherwise validation fails when the database opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS `druglab` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `druglabName` TEXT NOT NULL, `druglabPrice` INTEGER NOT NULL, `druglabUpgradePrice` INTEGER NOT NULL, `druglabLevel` INTEGER NOT NULL, `druglabProductAmount` INTEGER NOT NULL, `druglabLifestyle` INTEGER NOT NULL, `druglabRespect` INTEGER NOT NULL, `druglabPremium` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The id 42 row keeps the identity hash that Room checks against the one given to
                // RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '609140e5d97546b1c59487aa895e189c')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only druglab is dropped; room_master_table is left untouched.
                db.execSQL("DROP TABLE IF EXISTS `druglab`");
                List list = DruglabDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DruglabDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = DruglabDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DruglabDatabase_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned and the invalidation tracker set up before any registered
                // callback's onOpen, so callbacks get a usable database.
                DruglabDatabase_Impl.this.mDatabase = db;
                DruglabDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = DruglabDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DruglabDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops full-text-search sync triggers ahead of a migration; no FTS table is
                // declared in this schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout: each Column lists name, declared type, not-null, primary-key
                // position (1 for id, 0 otherwise), no default value, and origin 1, meaning
                // defined by an entity.
                HashMap columns = new HashMap(9);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("druglabName", new TableInfo.Column("druglabName", "TEXT", true, 0, null, 1));
                columns.put("druglabPrice", new TableInfo.Column("druglabPrice", "INTEGER", true, 0, null, 1));
                columns.put("druglabUpgradePrice", new TableInfo.Column("druglabUpgradePrice", "INTEGER", true, 0, null, 1));
                columns.put("druglabLevel", new TableInfo.Column("druglabLevel", "INTEGER", true, 0, null, 1));
                columns.put("druglabProductAmount", new TableInfo.Column("druglabProductAmount", "INTEGER", true, 0, null, 1));
                columns.put("druglabLifestyle", new TableInfo.Column("druglabLifestyle", "INTEGER", true, 0, null, 1));
                columns.put("druglabRespect", new TableInfo.Column("druglabRespect", "INTEGER", true, 0, null, 1));
                columns.put("druglabPremium", new TableInfo.Column("druglabPremium", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so an extra index in the file makes
                // validation fail.
                TableInfo tableInfo = new TableInfo("druglab", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "druglab");
                // A mismatch returns both the expected and the found layout in the message, and
                // Room reports the failure rather than using the table.
                if (!tableInfo.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "druglab(app.game.entity.DruglabEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "609140e5d97546b1c59487aa895e189c", "609140e5d97546b1c59487aa895e189c");
        // The configuration carries only context, file name and the RoomOpenHelper callback;
        // encryption comes from the configured factory.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // This schema declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // DruglabDao requires no type converters.
        typeConverters.put(DruglabDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final DruglabDao getDruglabDao() {
        // Double-checked: the unlocked read handles the common case, and the check under the lock
        // stops two threads from creating two DAOs.
        if (this.druglabDao != null) {
            return this.druglabDao;
        }
        synchronized (this) {
            if (this.druglabDao == null) {
                this.druglabDao = new DruglabDaoImpl(this);
            }
            return this.druglabDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws when this runs on the main thread, unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `druglab`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint runs, followed by a VACUUM when no
            // outer transaction is open, to compact the file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
