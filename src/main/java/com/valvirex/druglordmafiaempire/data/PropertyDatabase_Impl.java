package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import dao.PropertyDao;
import app.data.PropertyDaoImpl;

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
 * Database for the single `property` table. The CREATE statement in a() and the expected layout in
 * g() must describe the same columns, or the check in g() fails on open.
 */
public final class PropertyDatabase_Impl extends PropertyDatabase {
    /**
     * Volatile so the unlocked read in getPropertyDao sees a fully constructed DAO.
     */
    public volatile PropertyDaoImpl propertyDao;

    @Override
    public final l_2 e() {
        return new l_2(this, new HashMap(0), new HashMap(0), "property");
    }

    @Override
    public final s1.c_2 f(f_2 configuration) {
        // The first hash string passed after this callback equals the one a() writes to row 42.
        // Change both together whenever the table definition changes.
        v_2 roomOpenHelper = new v_2(configuration, new v_2.a_2(1) {
            @Override
            public final void a(s1.b_2 supportSQLiteDatabase) {
                // All eight columns are NOT NULL, matching the last argument true for every column
                // in g(). Only id autoincrements.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `property` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `propertyName` TEXT NOT NULL, `propertyPrice` INTEGER NOT NULL, `propertyUpgradePrice` INTEGER NOT NULL, `propertyLevel` INTEGER NOT NULL, `propertyLifestyle` INTEGER NOT NULL, `propertyRespect` INTEGER NOT NULL, `propertyPremium` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row however often this
                // runs.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83385e6258c67bcf55118e73a27bddf4')");
            }

            @Override
            public final void b(s1.b_2 db) {
                // Drops only `property`; room_master_table and its hash row stay in place.
                db.execSQL("DROP TABLE IF EXISTS `property`");
                u_2 database = PropertyDatabase_Impl.this;
                List list = database.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Each entry only has getClass() called on it, so a null entry throws
                        // here.
                        database.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(s1.b_2 supportSQLiteDatabase) {
                u_2 database = PropertyDatabase_Impl.this;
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
                // The handle is stored before m(db) and the per-entry a(db) calls run, so both see
                // field a already set.
                PropertyDatabase_Impl.this.a = db;
                PropertyDatabase_Impl.this.m(db);
                List list = PropertyDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        PropertyDatabase_Impl.this.g.get(i).a(db);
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
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                hashMap.put("propertyName", new p1.a_2.a_3(0, 1, "propertyName", "TEXT", null, true));
                hashMap.put("propertyPrice", new p1.a_2.a_3(0, 1, "propertyPrice", "INTEGER", null, true));
                hashMap.put("propertyUpgradePrice", new p1.a_2.a_3(0, 1, "propertyUpgradePrice", "INTEGER", null, true));
                hashMap.put("propertyLevel", new p1.a_2.a_3(0, 1, "propertyLevel", "INTEGER", null, true));
                hashMap.put("propertyLifestyle", new p1.a_2.a_3(0, 1, "propertyLifestyle", "INTEGER", null, true));
                hashMap.put("propertyRespect", new p1.a_2.a_3(0, 1, "propertyRespect", "INTEGER", null, true));
                hashMap.put("propertyPremium", new p1.a_2.a_3(0, 1, "propertyPremium", "INTEGER", null, true));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                p1.a_2 tableInfo = new p1.a_2("property", hashMap, hashSet, hashSet2);
                p1.a_2 existing = p1.a_2.a(supportSQLiteDatabase, "property");
                // Any difference between the expected and the found `property` layout returns
                // false, with both layouts printed in the message.
                if (!tableInfo.equals(existing)) {
                    return new v_2.b_2("property(com.valvirex.druglordmafiaempire.model.PropertyEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existing, false);
                }
                return new v_2.b_2(null, true);
            }
        }, "83385e6258c67bcf55118e73a27bddf4", "180e322a303ec1c6a8c824e37ebed6be");
        s1.c_2.b_2.a_2 builder = s1.c_2.b_2.a(configuration.a);
        builder.b = configuration.b;
        builder.c = roomOpenHelper;
        return configuration.c.create(builder.a());
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        // Arrays.asList over a zero-length array gives an empty, fixed-size list.
        return Arrays.asList(new o1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> i() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap hashMap = new HashMap();
        // PropertyDao is registered with an empty list.
        hashMap.put(PropertyDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PropertyDao getPropertyDao() {
        PropertyDaoImpl propertyDaoImpl;
        // Unlocked fast path once the DAO exists. The re-check under the lock stops two racing
        // threads from each creating one.
        if (this.propertyDao != null) {
            return this.propertyDao;
        }
        synchronized (this) {
            if (this.propertyDao == null) {
                this.propertyDao = new PropertyDaoImpl(this);
            }
            // Read inside the lock, so a thread that lost the race returns the instance the winner
            // stored.
            propertyDaoImpl = this.propertyDao;
        }
        return propertyDaoImpl;
    }
}
