package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import app.data.ShipperDao;
import app.data.ShipperDaoImpl;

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
 * Database for the single `shippers` table. a() and g() must agree on its three columns.
 */
public final class ShipperDatabase_Impl extends ShipperDatabase {
    public volatile ShipperDaoImpl shipperDao;

    @Override
    public final l_2 e() {
        return new l_2(this, new HashMap(0), new HashMap(0), "shippers");
    }

    @Override
    public final s1.c_2 f(f_2 configuration) {
        // The first hash string passed after this callback equals the one a() writes to row 42.
        // Keep the two in step when the table changes.
        v_2 roomOpenHelper = new v_2(configuration, new v_2.a_2(1) {
            @Override
            public final void a(s1.b_2 supportSQLiteDatabase) {
                // All three columns are NOT NULL, matching the true flag given for each column in
                // g().
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shippers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `costModifier` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE leaves exactly one hash row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffef7c6535e25c233d33875f89b0a3eb')");
            }

            @Override
            public final void b(s1.b_2 db) {
                // Only `shippers` is dropped; room_master_table is kept.
                db.execSQL("DROP TABLE IF EXISTS `shippers`");
                u_2 database = ShipperDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Only getClass() is called per entry, so a null entry throws.
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(s1.b_2 supportSQLiteDatabase) {
                u_2 database = ShipperDatabase_Impl.this;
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
                // Field a is set before m(db) and the per-entry a(db) calls.
                ShipperDatabase_Impl.this.a = db;
                ShipperDatabase_Impl.this.m(db);
                List list = ShipperDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ShipperDatabase_Impl.this.g.get(i).a(db);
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
                HashMap hashMap = new HashMap(3);
                hashMap.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                hashMap.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
                hashMap.put("costModifier", new p1.a_2.a_3(0, 1, "costModifier", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                p1.a_2 tableInfo = new p1.a_2("shippers", hashMap, hashSet, hashSet2);
                p1.a_2 existing = p1.a_2.a(supportSQLiteDatabase, "shippers");
                // A layout that differs from the expected three columns returns false, with the
                // expected and found layouts in the message.
                if (!tableInfo.equals(existing)) {
                    return new v_2.b_2("shippers(com.valvirex.druglordmafiaempire.model.ShipperEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing, false);
                }
                return new v_2.b_2(null, true);
            }
        }, "ffef7c6535e25c233d33875f89b0a3eb", "62c68f9ba56fcf8c48c8856e99075ac3");
        s1.c_2.b_2.a_2 builder = s1.c_2.b_2.a(configuration.a);
        builder.b = configuration.b;
        builder.c = roomOpenHelper;
        return configuration.c.create(builder.a());
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new o1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> i() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        hashMap.put(ShipperDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ShipperDao getShipperDao() {
        ShipperDaoImpl shipperDaoImpl;
        // Lock-free return once created. The second check under the lock ensures only one
        // ShipperDaoImpl is built.
        if (this.shipperDao != null) {
            return this.shipperDao;
        }
        synchronized (this) {
            if (this.shipperDao == null) {
                this.shipperDao = new ShipperDaoImpl(this);
            }
            // Read under the lock so a losing thread returns the stored instance.
            shipperDaoImpl = this.shipperDao;
        }
        return shipperDaoImpl;
    }
}
