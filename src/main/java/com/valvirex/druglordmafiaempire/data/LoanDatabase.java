/*
 * Gives the game one encrypted Room database of loans, opened through SQLCipher's SupportFactory
 * with the passphrase that SecurePreferences returns. Callers go through instance, which forwards
 * to Companion.getInstance. There the cached INSTANCE is returned without locking; otherwise the
 * method checks again under the Companion lock, so concurrent first callers get the same database.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.LoanDao;

/**
 * One shared database per process, opened the way the other databases are: cached in the
 * volatile static field and reached through Companion.
 */
public abstract class LoanDatabase extends RoomDatabase {
    /**
     * volatile, so the stored database is fully visible to threads that read it outside the lock.
     */
    public static volatile LoanDatabase INSTANCE;
    public static final LoanDatabase.Companion Companion = new LoanDatabase.Companion();

    public abstract LoanDao getLoanDao();

    /** Opens the database through Companion.getInstance. */
    public static LoanDatabase instance(Application application) {
        return Companion.getInstance(application);
    }

    public static final class Companion {
        public final LoanDatabase getInstance(Application application) {
            // The passphrase is obtained before the cache check, so each call builds a
            // SecurePreferences even when INSTANCE is already set.
            String passphrase = new SecurePreferences(application).getPassphrase();
            LoanDatabase currentInstance = LoanDatabase.INSTANCE;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (LoanDatabase.INSTANCE != null) {
                    return LoanDatabase.INSTANCE;
                }
                // getBytes turns the passphrase characters into the key bytes SupportFactory gives
                // SQLCipher when the file opens.
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<LoanDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, LoanDatabase.class, "loan_database");
                // When the schema version changes without a migration, Room drops and recreates
                // the tables, losing the stored loans.
                databaseBuilder.fallbackToDestructiveMigration();
                databaseBuilder.openHelperFactory(supportFactory);
                LoanDatabase database = databaseBuilder.build();
                LoanDatabase.INSTANCE = database;
                return database;
            }
        }
    }
}
