/*
 * Builds and caches one SQLCipher-encrypted Room database in the file product_database, whose DAO
 * is returned by getProductDao as a MarketDao. The static instance accessor forwards to
 * Companion.getDatabase. That method returns INSTANCE when it is set. Otherwise it builds the
 * database under a lock, keyed with the passphrase from SecurePreferences and with destructive
 * fallback enabled.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.MarketDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProductDatabase extends RoomDatabase {
    /**
     * Volatile so the unlocked fast-path read sees the instance that was set inside the lock.
     */
    public static volatile ProductDatabase INSTANCE;
    public static final ProductDatabase.Companion Companion = new ProductDatabase.Companion();

    public abstract MarketDao getProductDao();

    /** Opens the database through Companion.getDatabase. */
    public static ProductDatabase instance(Application application) {
        return Companion.getDatabase(application);
    }

    public static final class Companion {
        public final ProductDatabase getDatabase(Application context) {
            // The passphrase is read on every call, even when INSTANCE is set, but only the first
            // build uses it, so a changed passphrase does not reopen the database.
            String passphrase = new SecurePreferences(context).getPassphrase();
            ProductDatabase instance = ProductDatabase.INSTANCE;
            if (instance != null) {
                return instance;
            }
            ProductDatabase database;
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (ProductDatabase.INSTANCE != null) {
                    return ProductDatabase.INSTANCE;
                }
                char[] chars = passphrase.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                byte[] bytes = SQLiteDatabase.getBytes(chars);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(dp.toCharArray())");
                // SQLCipher opens the database with the stored passphrase as key
                SupportFactory factory = new SupportFactory(bytes);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                RoomDatabase.Builder<ProductDatabase> builder = Room.databaseBuilder(applicationContext, ProductDatabase.class, "product_database");
                // When a migration is missing, Room drops and recreates the tables, and the stored
                // rows are lost.
                builder.fallbackToDestructiveMigration();
                builder.openHelperFactory(factory);
                database = ProductDatabase.INSTANCE = builder.build();
            }
            return database;
        }
    }
}
