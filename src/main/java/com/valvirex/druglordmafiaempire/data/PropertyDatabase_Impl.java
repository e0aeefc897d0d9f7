/*
 * Builds and checks the Room-managed SQLite schema for one table, `property`, and hands out one
 * lazily created DAO per database object. Room calls createOpenHelper(), whose delegate creates
 * the table and the master row on a new file and checks the live table against an expected
 * TableInfo. On open it stores the handle in mDatabase, then starts invalidation tracking and runs
 * the open callbacks. getPropertyDao() shares a single PropertyDaoImpl, and clearAllTables()
 * empties the table in a transaction, then checkpoints and vacuums the file.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.PropertyDao;
import app.data.PropertyDaoImpl;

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
 * Database for the single `property` table. The CREATE statement in createAllTables() and the expected layout in
 * onValidateSchema() must describe the same columns, or the check in onValidateSchema() fails on open.
 */
public final class PropertyDatabase_Impl extends PropertyDatabase {
    /**
     * Volatile, so the unlocked read in getPropertyDao() sees a fully built DAO once another
     * thread has stored it. Null until the first call.
     */
    public volatile PropertyDaoImpl propertyDao;

    /**
     * Registers `property` as the only observed table, with empty shadow-table and view maps, so
     * observers are told when writes touch that table.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "property");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed after this callback equals the one createAllTables() writes to row 42.
        // Change both together whenever the table definition changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs only when Room creates a new database file. It builds `property`, then the
            // master table, and records the identity hash that later opens compare against.
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // All eight columns are NOT NULL, matching the notNull argument true for every column
                // in onValidateSchema(). Only id autoincrements.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propertyName` TEXT NOT NULL, `propertyPrice` INTEGER NOT NULL, `propertyUpgradePrice` INTEGER NOT NULL, `propertyLevel` INTEGER NOT NULL, `propertyLifestyle` INTEGER NOT NULL, `propertyRespect` INTEGER NOT NULL, `propertyPremium` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running the creation again
                // overwrites the stored hash rather than adding a row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83385e6258c67bcf55118e73a27bddf4')");
            }

            // Used when Room discards the schema instead of migrating it. It drops only
            // `property`; createAllTables() later overwrites the master row.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `property`");
                PropertyDatabase_Impl database = PropertyDatabase_Impl.this;
                // Each registered entry is only passed to getClass(), so no callback method runs
                // here, unlike in onOpen(). The null check covers a database built without
                // callbacks.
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
                // As in dropAllTables(), entries are only touched through getClass(); no per-entry
                // onCreate method is invoked.
                PropertyDatabase_Impl database = PropertyDatabase_Impl.this;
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
                // The handle is stored before internalInitInvalidationTracker(db) and the per-entry onOpen(db) calls run, so both see
                // mDatabase already set.
                PropertyDatabase_Impl.this.mDatabase = db;
                PropertyDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks run in list order, after the invalidation tracker has been initialised
                // on this handle.
                List list = PropertyDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PropertyDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before a migration runs. This schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Capacity 8 matches the eight columns. Each Column gives the name, declared type,
                // NOT NULL flag and primary-key position: 1 for id, the only key column, and 0 for
                // the rest, with no default value.
                HashMap columns = new HashMap(8);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0, null, 1));
                columns.put("propertyPrice", new TableInfo.Column("propertyPrice", "INTEGER", true, 0, null, 1));
                columns.put("propertyUpgradePrice", new TableInfo.Column("propertyUpgradePrice", "INTEGER", true, 0, null, 1));
                columns.put("propertyLevel", new TableInfo.Column("propertyLevel", "INTEGER", true, 0, null, 1));
                columns.put("propertyLifestyle", new TableInfo.Column("propertyLifestyle", "INTEGER", true, 0, null, 1));
                columns.put("propertyRespect", new TableInfo.Column("propertyRespect", "INTEGER", true, 0, null, 1));
                columns.put("propertyPremium", new TableInfo.Column("propertyPremium", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("property", columns, foreignKeys, indices);
                // TableInfo.read() loads the layout SQLite reports for `property`. Any difference
                // in a column name, type, nullability or key position, or an extra or missing
                // column, makes equals() false.
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "property");
                if (!tableInfo.equals(existing)) {
                    // The message names the entity class and prints both layouts. For example, a
                    // file whose `propertyLevel` allows NULL fails here, and Found shows that
                    // column with notNull false.
                    return new RoomOpenHelper.ValidationResult(false, "property(com.valvirex.druglordmafiaempire.model.PropertyEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "83385e6258c67bcf55118e73a27bddf4", "180e322a303ec1c6a8c824e37ebed6be");
        // The helper made by the configured factory gets the RoomOpenHelper as its callback, so
        // every create, upgrade and open of the named file goes through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so the builder does not have to be given any AutoMigrationSpec instances.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // The DAO is listed with an empty converter list, so no type converter has to be supplied
        // for it.
        typeConverters.put(PropertyDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final PropertyDao getPropertyDao() {
        PropertyDaoImpl propertyDaoImpl;
        // Double-checked creation: this fast path skips the lock once the DAO exists. Inside the
        // lock, the second null check stops two threads that both saw null from each building a
        // DAO.
        if (this.propertyDao != null) {
            return this.propertyDao;
        }
        synchronized (this) {
            if (this.propertyDao == null) {
                this.propertyDao = new PropertyDaoImpl(this);
            }
            propertyDaoImpl = this.propertyDao;
        }
        return propertyDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder,
        // because the delete and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Only setTransactionSuccessful() makes the delete commit. If the DELETE throws,
            // endTransaction() in the finally block rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `property`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The full checkpoint copies write-ahead-log pages
            // into the main file before the space is reclaimed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so this step is skipped while the caller
            // still holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
