package com.valvirex.druglordmafiaempire.data;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import n1.u_2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.CityDao;

import app.core.MoneyFormatter;

import y8.i;

/**
 * One shared property database per process, kept in the volatile static field.
 */
public abstract class PropertyDatabase extends u_2 {
    public static volatile PropertyDatabase instance;
    public static final PropertyDatabase.Companion Companion = new PropertyDatabase.Companion();

    public abstract CityDao getPropertyDao();

    public static final class Companion {
        public final PropertyDatabase getDatabase(Application context) {
            // The passphrase is read before the cache check, so it is read on every call.
            String dp = new SecurePreferences(context).getPassphrase();
            PropertyDatabase instance = PropertyDatabase.instance;
            if (instance != null) {
                return instance;
            }
            PropertyDatabase database;
            synchronized (this) {
                // The passphrase is turned into SQLCipher key bytes. Opening an existing file
                // needs the same passphrase it was created with.
                char[] chars = dp.toCharArray();
                i.d(chars, "this as java.lang.String).toCharArray()");
                byte[] bytes = SQLiteDatabase.getBytes(chars);
                i.d(bytes, "getBytes(dp.toCharArray())");
                // SQLCipher opens the database with the stored passphrase as key
                SupportFactory factory = new SupportFactory(bytes);
                Context applicationContext = context.getApplicationContext();
                i.d(applicationContext, "context.applicationContext");
                // "property_database" names the file on disk. A different name opens a separate,
                // empty database.
                u_2.a_2 builder = MoneyFormatter.databaseBuilder(applicationContext, PropertyDatabase.class, "property_database");
                builder.c();
                builder.i_2 = factory;
                // Set while holding the lock. Later calls return the cached instance without
                // locking.
                database = PropertyDatabase.instance = (PropertyDatabase) builder.b();
            }
            return database;
        }
    }
}
