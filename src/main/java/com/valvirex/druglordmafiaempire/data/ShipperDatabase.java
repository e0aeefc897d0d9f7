package com.valvirex.druglordmafiaempire.data;

import app.core.e0_2;

import android.app.Application;
import android.content.Context;

import app.data.ShipperDao;

import n1.u_2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

public abstract class ShipperDatabase extends u_2 {
    public static final Companion companion = new Companion();
    /**
     * Volatile so the unlocked read in getInstance sees a fully built database.
     */
    public static volatile ShipperDatabase instance;

    public static final class Companion {
        public final ShipperDatabase getInstance(Application application) {
            ShipperDatabase shipperDatabase;
            // The passphrase is read on every call, even when a cached instance is returned just
            // below.
            String passphrase = new SecurePreferences(application).getPassphrase();
            ShipperDatabase currentInstance = ShipperDatabase.instance;
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // The database is encrypted with SQLCipher using the stored passphrase
                byte[] key = SQLiteDatabase.getBytes(passphrase.toCharArray());
                // SQLCipher opens an existing file only with the key it was created with, so the
                // stored passphrase must stay the same across launches.
                SupportFactory supportFactory = new SupportFactory(key);
                Context applicationContext = application.getApplicationContext();
                // This file name sets it apart from the shipping database file.
                u_2.a_2 databaseBuilder = e0_2.k(applicationContext, ShipperDatabase.class, "shipper_database");
                databaseBuilder.c();
                databaseBuilder.i_2 = supportFactory;
                // Published to the volatile field before the lock is released.
                ShipperDatabase.instance = (ShipperDatabase) databaseBuilder.b();
                shipperDatabase = ShipperDatabase.instance;
            }
            return shipperDatabase;
        }
    }

    public abstract ShipperDao getShipperDao();
}
