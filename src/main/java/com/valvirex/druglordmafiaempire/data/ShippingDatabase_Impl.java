package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import app.data.ShippingDao;
import app.data.ShippingDaoImpl;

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
import n1.u_2;
import n1.v_2;

/**
 * Database for the single `shipping` table. a() and g() must list the same nine columns with the
 * same types.
 */
public final class ShippingDatabase_Impl extends ShippingDatabase {
    public volatile ShippingDaoImpl shippingDao;

    @Override
    public final l_2 e() {
        return new l_2(this, new HashMap(0), new HashMap(0), "shipping");
    }

    @Override
    public final s1.c_2 f(f_2 configuration) {
        // The first hash string passed after this callback matches the one a() stores at row 42.
        // Update both whenever the table definition changes.
        v_2 roomOpenHelper = new v_2(configuration, new v_2.a_2(1) {
            @Override
            public final void a(s1.b_2 db) {
                // Every column is NOT NULL, including `success`, which is stored as INTEGER. g()
                // expects the same types and the true flag on each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shipping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shipperName` TEXT NOT NULL, `shippingProductName` TEXT NOT NULL, `fromCity` TEXT NOT NULL, `toCity` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `daysLeft` INTEGER NOT NULL, `success` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at id 42 keeps exactly one hash row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3bac2494da1cc85914475360383188')");
            }

            @Override
            public final void b(s1.b_2 db) {
                // Drops `shipping` only; the hash table remains.
                db.execSQL("DROP TABLE IF EXISTS `shipping`");
                u_2 database = ShippingDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only getClass() is called on each entry, so a null entry throws.
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(s1.b_2 supportSQLiteDatabase) {
                u_2 database = ShippingDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(s1.b_2 db) {
                // Field a is assigned before m(db) and before each entry's a(db), so they run
                // against the stored handle.
                ShippingDatabase_Impl.this.a = db;
                ShippingDatabase_Impl.this.m(db);
                List list = ShippingDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ShippingDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(s1.b_2 db) {
                o_2.d(db);
            }

            @Override
            public final v_2.b_2 g(s1.b_2 supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(9);
                hashMap.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                hashMap.put("shipperName", new p1.a_2.a_3(0, 1, "shipperName", "TEXT", null, true));
                hashMap.put("shippingProductName", new p1.a_2.a_3(0, 1, "shippingProductName", "TEXT", null, true));
                hashMap.put("fromCity", new p1.a_2.a_3(0, 1, "fromCity", "TEXT", null, true));
                hashMap.put("toCity", new p1.a_2.a_3(0, 1, "toCity", "TEXT", null, true));
                hashMap.put("price", new p1.a_2.a_3(0, 1, "price", "INTEGER", null, true));
                hashMap.put("quantity", new p1.a_2.a_3(0, 1, "quantity", "INTEGER", null, true));
                hashMap.put("daysLeft", new p1.a_2.a_3(0, 1, "daysLeft", "INTEGER", null, true));
                hashMap.put("success", new p1.a_2.a_3(0, 1, "success", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                p1.a_2 tableInfo = new p1.a_2("shipping", hashMap, hashSet, hashSet2);
                p1.a_2 existing = p1.a_2.a(supportSQLiteDatabase, "shipping");
                // Any mismatch against the nine expected columns returns false and reports both
                // the expected and the found layouts.
                if (!tableInfo.equals(existing)) {
                    return new v_2.b_2("shipping(com.valvirex.druglordmafiaempire.model.ShippingEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing, false);
                }
                return new v_2.b_2(null, true);
            }
        }, "3e3bac2494da1cc85914475360383188", "35ab6fba8daeab5e4ff19a36a8f832a1");
        s1.c_2.b_2.a_2 builder = s1.c_2.b_2.a(configuration.a);
        builder.b = configuration.b;
        builder.c = roomOpenHelper;
        return configuration.c.create(builder.a());
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        // Returns an empty, fixed-size list.
        return Arrays.asList(new o1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> i() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        hashMap.put(ShippingDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ShippingDao getShippingDao() {
        ShippingDaoImpl shippingDaoImpl;
        // Unlocked return once built. The re-check inside the lock prevents a second
        // ShippingDaoImpl.
        if (this.shippingDao != null) {
            return this.shippingDao;
        }
        synchronized (this) {
            if (this.shippingDao == null) {
                this.shippingDao = new ShippingDaoImpl(this);
            }
            // Read inside the lock so every caller gets the one stored instance.
            shippingDaoImpl = this.shippingDao;
        }
        return shippingDaoImpl;
    }
}
