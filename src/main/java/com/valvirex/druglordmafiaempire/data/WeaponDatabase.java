package com.valvirex.druglordmafiaempire.data;

import app.core.e0_2;

import android.app.Application;
import android.content.Context;

import app.data.ProductDao;

import n1.u_2;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.gamedata.SecurePreferences;

import y8.i;

public abstract class WeaponDatabase extends u_2 {
    public static volatile WeaponDatabase instance;
    public static final DatabaseProvider provider = new DatabaseProvider();

    public static final class DatabaseProvider {
        // Opens the encrypted weapon database once and reuses it afterwards.
        public final WeaponDatabase getDatabase(Application app) {
            // The passphrase is read on every call, even when an instance already exists. A null
            // passphrase throws NullPointerException at toCharArray below.
            String passphrase = new SecurePreferences(app).getPassphrase();
            WeaponDatabase weaponDatabase = WeaponDatabase.instance;
            if (weaponDatabase != null) {
                return weaponDatabase;
            }
            synchronized (this) {
                char[] charArray = passphrase.toCharArray();
                i.d(charArray, "this as java.lang.String).toCharArray()");
                // The bytes become the key SupportFactory uses to open the encrypted file; a
                // different passphrase will not open an existing file.
                byte[] passphraseBytes = SQLiteDatabase.getBytes(charArray);
                i.d(passphraseBytes, "getBytes(dp.toCharArray())");
                SupportFactory supportFactory = new SupportFactory(passphraseBytes);
                Context applicationContext = app.getApplicationContext();
                i.d(applicationContext, "context.applicationContext");
                // The file name fixes which database file is opened; renaming it starts from a
                // new, empty file.
                u_2.a_2 builderDatabaseBuilder = e0_2.k(applicationContext, WeaponDatabase.class, "weapon_database");
                builderDatabaseBuilder.c();
                builderDatabaseBuilder.i_2 = supportFactory;
                WeaponDatabase weaponDatabase2 = (WeaponDatabase) builderDatabaseBuilder.b();
                // Cached so later calls return before taking the lock.
                WeaponDatabase.instance = weaponDatabase2;
                return weaponDatabase2;
            }
        }
    }

    public abstract ProductDao getWeaponDao();
}
