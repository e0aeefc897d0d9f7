/*
 * Builds and caches one SQLCipher-encrypted Room database in the file pocket_database, exposing
 * getPocketDao. The three static accessors all forward to Companion.getDatabase. It reads the
 * passphrase from SecurePreferences and returns INSTANCE when that is set. Otherwise it builds the
 * database under a lock, keyed with the passphrase bytes and with destructive fallback enabled.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.PocketDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class PocketDatabase extends RoomDatabase {
    /**
     * Volatile so the unlocked read in getDatabase sees an instance that was published inside the
     * lock.
     */
    public static volatile PocketDatabase INSTANCE;
    public static final PocketDatabase.Companion Companion = new PocketDatabase.Companion();

    public abstract PocketDao getPocketDao();

    /** Opens the database through Companion.getDatabase. */
    public static PocketDatabase instance(Application application) {
        return Companion.getDatabase(application);
    }

    /** Opens the database through Companion.getDatabase. */
    public static PocketDatabase getInstance(Application application) {
        return Companion.getDatabase(application);
    }

    /** Opens the database through Companion.getDatabase. */
    public static PocketDatabase getDatabase(Application application) {
        return Companion.getDatabase(application);
    }

    public static final class Companion {
        public final PocketDatabase getDatabase(Application context) {
            // The passphrase is read on every call, before INSTANCE is checked, but only the first
            // build uses it, so a later different value still returns the existing instance. A
            // null passphrase fails at toCharArray, but only when a build is needed.
            String passphrase = new SecurePreferences(context).getPassphrase();
            PocketDatabase instance = PocketDatabase.INSTANCE;
            if (instance != null) {
                return instance;
            }
            PocketDatabase database;
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (PocketDatabase.INSTANCE != null) {
                    return PocketDatabase.INSTANCE;
                }
                char[] chars = passphrase.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                byte[] bytes = SQLiteDatabase.getBytes(chars);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(dp.toCharArray())");
                // SQLCipher opens the database with the stored passphrase as key
                SupportFactory factory = new SupportFactory(bytes);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                RoomDatabase.Builder<PocketDatabase> builder = Room.databaseBuilder(applicationContext, PocketDatabase.class, "pocket_database");
                // A version change that has no migration recreates the tables and discards the
                // stored rows.
                builder.fallbackToDestructiveMigration();
                builder.openHelperFactory(factory);
                database = PocketDatabase.INSTANCE = builder.build();
            }
            return database;
        }
    }
}
