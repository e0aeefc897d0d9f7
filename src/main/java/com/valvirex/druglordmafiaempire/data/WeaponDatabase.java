/*
 * Declares the Room database for weapons and hands out a single shared instance that is encrypted
 * with SQLCipher. Both static accessors go through one DatabaseProvider. It reads the passphrase
 * from SecurePreferences, turns it into key bytes for a SupportFactory, builds the database file
 * named weapon_database once and stores it in INSTANCE. Later calls return that stored object.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.data.WeaponDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class WeaponDatabase extends RoomDatabase {
    /**
     * Set once inside the provider's lock; volatile so the unlocked check in getDatabase sees a
     * fully built database.
     */
    public static volatile WeaponDatabase INSTANCE;
    /**
     * The single provider; its monitor is the lock that guards the creation of INSTANCE.
     */
    public static final DatabaseProvider provider = new DatabaseProvider();

    /** Opens the database through provider.getDatabase. */
    public static WeaponDatabase instance(Application application) {
        return provider.getDatabase(application);
    }

    /** Opens the database through provider.getDatabase. */
    public static WeaponDatabase getDatabase(Application application) {
        return provider.getDatabase(application);
    }

    public static final class DatabaseProvider {
        // Opens the encrypted weapon database once and reuses it afterwards.
        public final WeaponDatabase getDatabase(Application application) {
            // The passphrase only takes effect on the first successful call; afterwards INSTANCE
            // is returned as is and a different passphrase changes nothing.
            String passphrase = new SecurePreferences(application).getPassphrase();
            WeaponDatabase weaponDatabase = WeaponDatabase.INSTANCE;
            if (weaponDatabase != null) {
                return weaponDatabase;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (WeaponDatabase.INSTANCE != null) {
                    return WeaponDatabase.INSTANCE;
                }
                char[] charArray = passphrase.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                // Converts the passphrase characters into the key bytes that SupportFactory gives
                // to SQLCipher when it opens the file.
                byte[] passphraseBytes = SQLiteDatabase.getBytes(charArray);
                Intrinsics.checkNotNullExpressionValue(passphraseBytes, "getBytes(dp.toCharArray())");
                SupportFactory supportFactory = new SupportFactory(passphraseBytes);
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // Built on the application context, so the cached database is tied to the
                // process-wide context.
                RoomDatabase.Builder<WeaponDatabase> builder = Room.databaseBuilder(applicationContext, WeaponDatabase.class, "weapon_database");
                // If the schema version changes and no migration matches, Room drops and recreates
                // the tables, and the stored weapons are lost.
                builder.fallbackToDestructiveMigration();
                // Every open of the file goes through SQLCipher with the passphrase key.
                builder.openHelperFactory(supportFactory);
                WeaponDatabase database = builder.build();
                // Assigned only after build() returns, so the unlocked fast path never sees a
                // partly built object.
                WeaponDatabase.INSTANCE = database;
                return database;
            }
        }
    }

    /**
     * WeaponDatabase_Impl implements this and creates the DAO lazily.
     */
    public abstract WeaponDao getWeaponDao();
}
