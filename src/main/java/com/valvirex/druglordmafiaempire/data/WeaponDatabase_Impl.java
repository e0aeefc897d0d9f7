package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import app.data.ProductDao;
import app.data.WeaponDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n1.f_2;
import n1.l_2;
import n1.v_2;

import y8.i;

public final class WeaponDatabase_Impl extends WeaponDatabase {
    /**
     * Volatile so the unlocked read in getWeaponDao never sees a partly constructed DAO.
     */
    public volatile WeaponDaoImpl weaponDao;

    @Override // n1.u_2
    public final s1.c_2 f(f_2 dialogListener) {
        // The first string given to this helper must equal the hash inserted into
        // room_master_table below.
        v_2 openHelper = new v_2(dialogListener, new v_2.a_2(1) {
    @Override // n1.v_2.a_2
    public void a(s1.b_2 supportSQLiteDatabase) {
        // Columns here must match the expected layout in g() exactly: name, type and NOT NULL.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `weapons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `price` INTEGER NOT NULL, `maxAmount` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `damage` INTEGER NOT NULL, `premium` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps exactly one identity row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a016b1a611baa645865d0507cc625a3b')");
    }

    @Override // n1.v_2.a_2
    public void b(s1.b_2 supportSQLiteDatabase) {
        // Drops all stored weapons; no rows survive.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `weapons`");
        List list = WeaponDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.g.get(i).getClass();
            }
        }
    }

    @Override // n1.v_2.a_2
    public void c(s1.b_2 supportSQLiteDatabase) {
        List list = WeaponDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.g.get(i).getClass();
                y8.i.e(supportSQLiteDatabase, "db");
            }
        }
    }

    @Override // n1.v_2.a_2
    public void d(s1.b_2 supportSQLiteDatabase) {
        // Set before m() and the callbacks so they work on this open handle.
        WeaponDatabase_Impl.this.a = supportSQLiteDatabase;
        WeaponDatabase_Impl.this.m(supportSQLiteDatabase);
        List list = WeaponDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                WeaponDatabase_Impl.this.g.get(i).a(supportSQLiteDatabase);
            }
        }
    }

    @Override // n1.v_2.a_2
    public void e() {
    }

    @Override // n1.v_2.a_2
    public void f(s1.b_2 supportSQLiteDatabase) {
        o_2.d(supportSQLiteDatabase);
    }

    // Compares the expected table layout with the one found in the database.
    @Override // n1.v_2.a_2
    public v_2.b_2 g(s1.b_2 supportSQLiteDatabase) {
        HashMap h = new HashMap(8);
        // id alone gets 1 as first argument, matching its PRIMARY KEY in the CREATE TABLE.
        h.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        h.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
        h.put("type", new p1.a_2.a_3(0, 1, "type", "TEXT", null, true));
        h.put("price", new p1.a_2.a_3(0, 1, "price", "INTEGER", null, true));
        h.put("maxAmount", new p1.a_2.a_3(0, 1, "maxAmount", "INTEGER", null, true));
        h.put("amount", new p1.a_2.a_3(0, 1, "amount", "INTEGER", null, true));
        h.put("damage", new p1.a_2.a_3(0, 1, "damage", "INTEGER", null, true));
        h.put("premium", new p1.a_2.a_3(0, 1, "premium", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        p1.a_2 tableInfo = new p1.a_2("weapons", h, hashSet, hashSet2);
        p1.a_2 tableInfoRead = p1.a_2.a(supportSQLiteDatabase, "weapons");
        // A mismatch in any of the eight columns returns false with both layouts in the message.
        if (tableInfo.equals(tableInfoRead)) {
            return new v_2.b_2(null, true);
        }
        return new v_2.b_2("weapons(com.valvirex.druglordmafiaempire.model.WeaponEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead, false);
    }
}, "a016b1a611baa645865d0507cc625a3b", "75545dc4371f1b42ccfe254b4b57b0f1");
        s1.c_2.b_2.a_2 builder = s1.c_2.b_2.a(dialogListener.a);
        builder.b = dialogListener.b;
        builder.c = openHelper;
        s1.c_2.b_2 configuration = builder.a();
        return dialogListener.c.create(configuration);
    }

    @Override // n1.u_2
    public final List g(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new o1.a_2[0]);
    }

    @Override // n1.u_2
    public final l_2 e() {
        // Table name must stay equal to the one created above.
        return new l_2(this, new HashMap(0), new HashMap(0), "weapons");
    }

    @Override // n1.u_2
    public final Set<Class<Object>> i() {
        return new HashSet<>();
    }

    @Override // n1.u_2
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap map = new HashMap();
        map.put(ProductDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.valvirex.druglordmafiaempire.data.WeaponDatabase
    public final ProductDao getWeaponDao() {
        WeaponDaoImpl weaponDaoImpl;
        // Unlocked fast path; the recheck under the lock keeps the DAO a single instance.
        if (this.weaponDao != null) {
            return this.weaponDao;
        }
        synchronized (this) {
            if (this.weaponDao == null) {
                this.weaponDao = new WeaponDaoImpl(this);
            }
            weaponDaoImpl = this.weaponDao;
        }
        return weaponDaoImpl;
    }
}
