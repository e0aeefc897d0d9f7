/*
 * Provides one process-wide Room database for shipper records, kept encrypted with SQLCipher in
 * the file shipper_database. Both static accessors go through Companion.getInstance(). That method
 * reads the passphrase from SecurePreferences and returns INSTANCE if it is set; otherwise it
 * builds INSTANCE once under the Companion's lock. Room creates the ShipperDatabase_Impl subclass,
 * which supplies the DAO.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.data.ShipperDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

public abstract class ShipperDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();
    /**
     * Volatile, so a thread taking the unlocked fast path sees a fully built database and not a
     * partly built one.
     */
    public static volatile ShipperDatabase INSTANCE;

    /** Opens the database through companion.getInstance. */
    public static ShipperDatabase instance(Application application) {
        return companion.getInstance(application);
    }

    /** Opens the database through companion.getInstance. */
    public static ShipperDatabase getInstance(Application application) {
        return companion.getInstance(application);
    }

    public static final class Companion {
        public final ShipperDatabase getInstance(Application application) {
            ShipperDatabase shipperDatabase;
            // The passphrase is read on every call, before INSTANCE is checked, so
            // SecurePreferences is consulted even when the database already exists.
            String passphrase = new SecurePreferences(application).getPassphrase();
            ShipperDatabase currentInstance = ShipperDatabase.INSTANCE;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (ShipperDatabase.INSTANCE != null) {
                    return ShipperDatabase.INSTANCE;
                }
                // The database is encrypted with SQLCipher using the stored passphrase
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<ShipperDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, ShipperDatabase.class, "shipper_database");
                // If the stored schema version differs and no migration covers the change, Room
                // drops and recreates the tables. Saved shippers are then lost, and the open does
                // not fail.
                databaseBuilder.fallbackToDestructiveMigration();
                databaseBuilder.openHelperFactory(supportFactory);
                // Assigned inside the lock, so only the first caller builds the database. Later
                // callers get it from either check.
                ShipperDatabase.INSTANCE = databaseBuilder.build();
                shipperDatabase = ShipperDatabase.INSTANCE;
            }
            return shipperDatabase;
        }
    }

    /**
     * Implemented by ShipperDatabase_Impl, which creates one ShipperDaoImpl lazily and returns it
     * on every later call.
     */
    public abstract ShipperDao getShipperDao();
}
