/*
 * Builds and caches one SQLCipher-encrypted Room database in the file property_database, with
 * getPropertyDao as its DAO accessor. The static instance method forwards to
 * Companion.getDatabase, which returns INSTANCE once it is set. Otherwise, under a lock, it keys a
 * SupportFactory with the passphrase from SecurePreferences and builds the database with
 * destructive fallback.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.PropertyDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyDatabase extends RoomDatabase {
    /**
     * Volatile so the unlocked check in getDatabase sees the instance that was assigned inside the
     * lock.
     */
    public static volatile PropertyDatabase INSTANCE;
    public static final PropertyDatabase.Companion Companion = new PropertyDatabase.Companion();

    public abstract PropertyDao getPropertyDao();

    /** Opens the database through Companion.getDatabase. */
    public static PropertyDatabase instance(Application application) {
        return Companion.getDatabase(application);
    }

    public static final class Companion {
        public final PropertyDatabase getDatabase(Application context) {
            // The passphrase is fetched on every call and ignored after the first build. A null
            // value fails at toCharArray with a NullPointerException, but only when a build is
            // needed.
            String passphrase = new SecurePreferences(context).getPassphrase();
            PropertyDatabase instance = PropertyDatabase.INSTANCE;
            if (instance != null) {
                return instance;
            }
            PropertyDatabase database;
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (PropertyDatabase.INSTANCE != null) {
                    return PropertyDatabase.INSTANCE;
                }
                char[] chars = passphrase.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                // SQLCipher's getBytes turns the passphrase characters into the key bytes that the
                // SupportFactory takes.
                byte[] bytes = SQLiteDatabase.getBytes(chars);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(dp.toCharArray())");
                // SQLCipher opens the database with the stored passphrase as key
                SupportFactory factory = new SupportFactory(bytes);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                RoomDatabase.Builder<PropertyDatabase> builder = Room.databaseBuilder(applicationContext, PropertyDatabase.class, "property_database");
                builder.fallbackToDestructiveMigration();
                builder.openHelperFactory(factory);
                // Assigned inside the lock, so a thread waiting at synchronized finds it in the
                // re-check and returns it.
                database = PropertyDatabase.INSTANCE = builder.build();
            }
            return database;
        }
    }
}
