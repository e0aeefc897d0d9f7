/*
 * Creates, validates and opens the Room schema for the single `shipping` table, which holds nine
 * columns, and hands out one shared ShippingDaoImpl. createOpenHelper() connects a RoomOpenHelper
 * delegate to the configured helper factory. The delegate builds the table on a new file, compares
 * the live table with an expected TableInfo, and on open stores the handle and starts invalidation
 * tracking. clearAllTables() removes every row in a transaction, then checkpoints and vacuums.
 */
package com.valvirex.druglordmafiaempire.data;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ShippingDao;
import app.data.ShippingDaoImpl;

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
 * Database for the single `shipping` table. createAllTables() and onValidateSchema() must list the same nine columns with the
 * same types.
 */
public final class ShippingDatabase_Impl extends ShippingDatabase {
    /**
     * Volatile, so the lock-free read in getShippingDao() sees the DAO only once it is fully
     * constructed. Null before the first call.
     */
    public volatile ShippingDaoImpl shippingDao;

    /**
     * Tracks only `shipping`, with empty shadow-table and view maps, so observers hear about
     * writes to that table.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "shipping");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string passed after this callback matches the one createAllTables() stores at row 42.
        // Update both whenever the table definition changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Runs only for a newly created file. It creates `shipping` and the master table, then
            // records the identity hash that later opens must match.
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL, including `success`, which is stored as INTEGER. onValidateSchema()
                // expects the same types and the true flag on each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shipperName` TEXT NOT NULL, `shippingProductName` TEXT NOT NULL, `fromCity` TEXT NOT NULL, `toCity` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `daysLeft` INTEGER NOT NULL, `success` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, with id 42, no matter how often
                // this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3bac2494da1cc85914475360383188')");
            }

            // Drops only `shipping` when Room rebuilds the schema instead of migrating it.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `shipping`");
                ShippingDatabase_Impl database = ShippingDatabase_Impl.this;
                // Each entry is only passed to getClass(), so no callback method is invoked. A
                // null list means no callbacks were registered.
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
                // As in dropAllTables(), no per-entry onCreate method runs.
                ShippingDatabase_Impl database = ShippingDatabase_Impl.this;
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
                // mDatabase is assigned before internalInitInvalidationTracker(db) and before each entry's onOpen(db), so they run
                // against the stored handle.
                ShippingDatabase_Impl.this.mDatabase = db;
                ShippingDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Registered callbacks then receive onOpen(db) in list order.
                List list = ShippingDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ShippingDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before migrations; the `shipping` schema
                // has no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Capacity 9 fits the nine columns. The fourth Column argument is the primary-key
                // position, 1 only for id, and no column has a default value.
                HashMap columns = new HashMap(9);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("shipperName", new TableInfo.Column("shipperName", "TEXT", true, 0, null, 1));
                columns.put("shippingProductName", new TableInfo.Column("shippingProductName", "TEXT", true, 0, null, 1));
                columns.put("fromCity", new TableInfo.Column("fromCity", "TEXT", true, 0, null, 1));
                columns.put("toCity", new TableInfo.Column("toCity", "TEXT", true, 0, null, 1));
                columns.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
                columns.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                columns.put("daysLeft", new TableInfo.Column("daysLeft", "INTEGER", true, 0, null, 1));
                // `success` is expected as a plain INTEGER column, so a stored table that declared
                // it as TEXT or BOOLEAN would fail the type comparison.
                columns.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo tableInfo = new TableInfo("shipping", columns, foreignKeys, indices);
                // Reads the layout SQLite reports for `shipping`. A mismatch in any column's type,
                // nullability or key position, or an extra or missing column, makes equals()
                // false.
                TableInfo existing = TableInfo.read(supportSQLiteDatabase, "shipping");
                if (!tableInfo.equals(existing)) {
                    // For example, a file whose `daysLeft` allowed NULL fails here, and the
                    // message shows notNull true under Expected and false under Found.
                    return new RoomOpenHelper.ValidationResult(false, "shipping(com.valvirex.druglordmafiaempire.model.ShippingEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3e3bac2494da1cc85914475360383188", "35ab6fba8daeab5e4ff19a36a8f832a1");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(roomOpenHelper);
        // The factory comes from the configuration. ShippingDatabase sets it to a SQLCipher
        // SupportFactory, so the file is opened with the passphrase-derived key.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so no AutoMigrationSpec has to be given to the builder.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Lists the DAO with no required type converters.
        typeConverters.put(ShippingDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final ShippingDao getShippingDao() {
        ShippingDaoImpl shippingDaoImpl;
        // Double-checked creation. Once the DAO exists no lock is taken, and the check inside the
        // lock keeps two racing threads from building two DAOs.
        if (this.shippingDao != null) {
            return this.shippingDao;
        }
        synchronized (this) {
            if (this.shippingDao == null) {
                this.shippingDao = new ShippingDaoImpl(this);
            }
            shippingDaoImpl = this.shippingDao;
        }
        return shippingDaoImpl;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // work below blocks on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE commits only when setTransactionSuccessful() is reached; if it throws,
            // endTransaction() rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shipping`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete failed. The full checkpoint writes log pages back into the
            // main database file before VACUUM compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run within a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
