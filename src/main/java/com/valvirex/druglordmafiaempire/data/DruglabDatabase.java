/*
 * Gives the game one encrypted Room database of drug labs, opened through SQLCipher's
 * SupportFactory with the passphrase from SecurePreferences. Callers use instance, which delegates
 * to Companion.getInstance. That method returns the cached INSTANCE without a lock; otherwise it
 * checks again while holding the Companion lock, so simultaneous first callers share one database.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.DruglabDao;

/**
 * One shared database per process, opened the way the other databases are: cached in the
 * volatile static field and reached through Companion.
 */
public abstract class DruglabDatabase extends RoomDatabase {
    /**
     * volatile, so once stored the database is seen whole by threads reading it without the lock.
     */
    public static volatile DruglabDatabase INSTANCE;
    public static final DruglabDatabase.Companion Companion = new DruglabDatabase.Companion();

    public abstract DruglabDao getDruglabDao();

    /** Opens the database through Companion.getInstance. */
    public static DruglabDatabase instance(Application application) {
        return Companion.getInstance(application);
    }

    public static final class Companion {
        public final DruglabDatabase getInstance(Application application) {
            // The passphrase is read before the cache check, so every call creates a
            // SecurePreferences even when INSTANCE already exists.
            String passphrase = new SecurePreferences(application).getPassphrase();
            DruglabDatabase currentInstance = DruglabDatabase.INSTANCE;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (DruglabDatabase.INSTANCE != null) {
                    return DruglabDatabase.INSTANCE;
                }
                // getBytes converts the passphrase characters into the key bytes SupportFactory
                // hands to SQLCipher when the file is opened.
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<DruglabDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, DruglabDatabase.class, "druglab_database");
                // If the schema version changes with no migration, Room drops and recreates the
                // tables, discarding the stored drug labs.
                databaseBuilder.fallbackToDestructiveMigration();
                databaseBuilder.openHelperFactory(supportFactory);
                DruglabDatabase database = databaseBuilder.build();
                DruglabDatabase.INSTANCE = database;
                return database;
            }
        }
    }
}
