package com.valvirex.druglordmafiaempire.data;

import app.core.e0_2;

import android.app.Application;
import android.content.Context;

import app.data.ShippingDao;

import n1.u_2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

public abstract class ShippingDatabase extends u_2 {
    public static final Companion companion = new Companion();
    /**
     * Volatile so the fast path sees a completely built database.
     */
    public static volatile ShippingDatabase instance;

    public static final class Companion {
        public final ShippingDatabase getInstance(Application application) {
            ShippingDatabase shippingDatabase;
            // Read on every call, before the cached-instance check.
            String passphrase = new SecurePreferences(application).getPassphrase();
            ShippingDatabase currentInstance = ShippingDatabase.instance;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // The database is encrypted with SQLCipher using the stored passphrase
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                // Without the same passphrase on every launch, SQLCipher cannot open the file
                // already on disk.
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                // Its own file, "shipping_database", separate from the shipper database.
                u_2.a_2 databaseBuilder = e0_2.k(applicationContext, ShippingDatabase.class, "shipping_database");
                databaseBuilder.c();
                databaseBuilder.i_2 = supportFactory;
                // Assigned inside the lock, before another waiting thread can enter.
                ShippingDatabase.instance = (ShippingDatabase) databaseBuilder.b();
                shippingDatabase = ShippingDatabase.instance;
            }
            return shippingDatabase;
        }
    }

    public abstract ShippingDao getShippingDao();
}
