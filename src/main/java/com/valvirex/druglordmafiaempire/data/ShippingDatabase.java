/*
 * Provides one process-wide Room database for shipment records, kept encrypted with SQLCipher in
 * the file shipping_database. instance() and getInstance() both call Companion.getInstance(). That
 * method reads the passphrase from SecurePreferences and returns INSTANCE if it exists; otherwise
 * it builds INSTANCE exactly once while holding the Companion's lock. Room instantiates the
 * ShippingDatabase_Impl subclass, which provides the DAO.
 */
package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.data.ShippingDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

public abstract class ShippingDatabase extends RoomDatabase {
    public static final Companion companion = new Companion();
    /**
     * Volatile, so the unlocked check in Companion.getInstance() only ever sees a fully built
     * database.
     */
    public static volatile ShippingDatabase INSTANCE;

    /** Opens the database through companion.getInstance. */
    public static ShippingDatabase instance(Application application) {
        return companion.getInstance(application);
    }

    /** Opens the database through companion.getInstance. */
    public static ShippingDatabase getInstance(Application application) {
        return companion.getInstance(application);
    }

    public static final class Companion {
        public final ShippingDatabase getInstance(Application application) {
            ShippingDatabase shippingDatabase;
            // The passphrase is read on each call, before INSTANCE is checked, even when the
            // database has already been built.
            String passphrase = new SecurePreferences(application).getPassphrase();
            ShippingDatabase currentInstance = ShippingDatabase.INSTANCE;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (ShippingDatabase.INSTANCE != null) {
                    return ShippingDatabase.INSTANCE;
                }
                // The database is encrypted with SQLCipher using the stored passphrase
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                RoomDatabase.Builder<ShippingDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, ShippingDatabase.class, "shipping_database");
                // On a schema version change with no matching migration, Room drops and recreates
                // the tables, which discards stored shipments instead of failing to open.
                databaseBuilder.fallbackToDestructiveMigration();
                databaseBuilder.openHelperFactory(supportFactory);
                // Set under the lock, so concurrent first calls build only one database and all
                // callers share it.
                ShippingDatabase.INSTANCE = databaseBuilder.build();
                shippingDatabase = ShippingDatabase.INSTANCE;
            }
            return shippingDatabase;
        }
    }

    /**
     * Implemented by ShippingDatabase_Impl, which creates a ShippingDaoImpl once and reuses it.
     */
    public abstract ShippingDao getShippingDao();
}
