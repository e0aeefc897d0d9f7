/*
 * Gives the game one encrypted Room database of businesses, keyed through SQLCipher's
 * SupportFactory with the passphrase from SecurePreferences. Callers use instance, which delegates
 * to Provider.getDatabase. That method returns the cached INSTANCE without locking; otherwise it
 * re-checks under the Provider lock, so concurrent first callers end up with one database.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.BusinessDao;

/**
 * One shared database per process, opened the way the other databases are: cached in the
 * volatile static field and reached through provider.
 */
public abstract class BusinessDatabase extends RoomDatabase {
    /**
     * volatile, so a database stored here is fully visible to threads that read it outside the
     * lock.
     */
    public static volatile BusinessDatabase INSTANCE;
    public static final BusinessDatabase.Provider provider = new BusinessDatabase.Provider();

    public abstract BusinessDao getBusinessDao();

    /** Opens the database through provider.getDatabase. */
    public static BusinessDatabase instance(Application application) {
        return provider.getDatabase(application);
    }

    public static final class Provider {
        public final BusinessDatabase getDatabase(Application application) {
            // The passphrase is fetched before the cache check, so every call constructs a
            // SecurePreferences even when INSTANCE is already set.
            String passphrase = new SecurePreferences(application).getPassphrase();
            BusinessDatabase currentInstance = BusinessDatabase.INSTANCE;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (BusinessDatabase.INSTANCE != null) {
                    return BusinessDatabase.INSTANCE;
                }
                // getBytes turns the passphrase characters into the key bytes that SupportFactory
                // passes to SQLCipher when Room opens the file.
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<BusinessDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, BusinessDatabase.class, "business_database");
                // When a changed schema version has no migration path, Room drops and recreates
                // the tables, losing the stored businesses.
                databaseBuilder.fallbackToDestructiveMigration();
                databaseBuilder.openHelperFactory(supportFactory);
                BusinessDatabase database = databaseBuilder.build();
                BusinessDatabase.INSTANCE = database;
                return database;
            }
        }
    }
}
