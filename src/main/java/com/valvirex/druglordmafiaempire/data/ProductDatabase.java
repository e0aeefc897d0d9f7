package com.valvirex.druglordmafiaempire.data;

import app.core.MoneyFormatter;

import android.app.Application;
import android.content.Context;

import app.gamedata.SecurePreferences;

import n1.u_2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.data.MarketDao;

import y8.i;

/**
 * One shared database per process, cached in the volatile static field.
 */
public abstract class ProductDatabase extends u_2 {
    public static volatile ProductDatabase instance;
    public static final ProductDatabase.Companion Companion = new ProductDatabase.Companion();

    public abstract MarketDao getProductDao();

    public static final class Companion {
        public final ProductDatabase getDatabase(Application context) {
            // The passphrase is fetched even when the cached instance is about to be returned.
            String dp = new SecurePreferences(context).getPassphrase();
            ProductDatabase instance = ProductDatabase.instance;
            if (instance != null) {
                return instance;
            }
            ProductDatabase database;
            synchronized (this) {
                // The key bytes come from the stored passphrase. A different passphrase than the
                // one used at creation leaves the existing file unreadable.
                char[] chars = dp.toCharArray();
                i.d(chars, "this as java.lang.String).toCharArray()");
                byte[] bytes = SQLiteDatabase.getBytes(chars);
                i.d(bytes, "getBytes(dp.toCharArray())");
                // SQLCipher opens the database with the stored passphrase as key
                SupportFactory factory = new SupportFactory(bytes);
                Context applicationContext = context.getApplicationContext();
                i.d(applicationContext, "context.applicationContext");
                // The file name "product_database" identifies the stored data. Changing it starts
                // from an empty file.
                u_2.a_2 builder = MoneyFormatter.databaseBuilder(applicationContext, ProductDatabase.class, "product_database");
                builder.c();
                builder.i_2 = factory;
                // Assigned under the lock. Later callers take the unlocked fast path above.
                database = ProductDatabase.instance = (ProductDatabase) builder.b();
            }
            return database;
        }
    }
}
