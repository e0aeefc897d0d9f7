package com.valvirex.druglordmafiaempire.data;

import androidx.appcompat.widget.o_2;

import app.data.ShippingItemDao;
import app.data.ShippingItemDaoImpl;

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

public final class ShippingItemsDatabase_Impl extends ShippingItemsDatabase {
    /**
     * Volatile so a thread taking the unlocked fast path in getShippingItemsDao sees a fully
     * constructed DAO, not a half-built one.
     */
    public volatile ShippingItemDaoImpl shippingItemDao;

    @Override // n1.u_2
    public final s1.c_2 f(f_2 dialogListener) {
        // The first string passed to this helper must equal the hash written into
        // room_master_table below; the two are kept in step by hand.
        v_2 openHelper = new v_2(dialogListener, new v_2.a_2(1) {
    @Override // n1.v_2.a_2
    public void a(s1.b_2 supportSQLiteDatabase) {
        // Every column here must appear in g() with the same name, type and NOT NULL flag, or the
        // layout check fails on open.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shippingItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `price` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `totalSpent` INTEGER NOT NULL, `totalQuantityBought` INTEGER NOT NULL, `averagePrice` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps a single row even if this runs
        // twice.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20a309967b985e0a29751d4df1776f89')");
    }

    @Override // n1.v_2.a_2
    public void b(s1.b_2 supportSQLiteDatabase) {
        // Drops the table and every stored shipping item with it; nothing is copied out first.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shippingItems`");
        List list = ShippingItemsDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.g.get(i).getClass();
            }
        }
    }

    @Override // n1.v_2.a_2
    public void c(s1.b_2 supportSQLiteDatabase) {
        List list = ShippingItemsDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.g.get(i).getClass();
                y8.i.e(supportSQLiteDatabase, "db");
            }
        }
    }

    @Override // n1.v_2.a_2
    public void d(s1.b_2 supportSQLiteDatabase) {
        // The handle is stored before m() and the callbacks run, so they can already reach the
        // open database.
        ShippingItemsDatabase_Impl.this.a = supportSQLiteDatabase;
        ShippingItemsDatabase_Impl.this.m(supportSQLiteDatabase);
        List list = ShippingItemsDatabase_Impl.this.g;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShippingItemsDatabase_Impl.this.g.get(i).a(supportSQLiteDatabase);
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
        HashMap h = new HashMap(7);
        // Only id gets 1 as its first argument, in step with it being the sole PRIMARY KEY column
        // above.
        h.put("id", new p1.a_2.a_3(1, 1, "id", "INTEGER", null, true));
        h.put("name", new p1.a_2.a_3(0, 1, "name", "TEXT", null, true));
        h.put("price", new p1.a_2.a_3(0, 1, "price", "INTEGER", null, true));
        h.put("quantity", new p1.a_2.a_3(0, 1, "quantity", "INTEGER", null, true));
        h.put("totalSpent", new p1.a_2.a_3(0, 1, "totalSpent", "INTEGER", null, true));
        h.put("totalQuantityBought", new p1.a_2.a_3(0, 1, "totalQuantityBought", "INTEGER", null, true));
        h.put("averagePrice", new p1.a_2.a_3(0, 1, "averagePrice", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        p1.a_2 tableInfo = new p1.a_2("shippingItems", h, hashSet, hashSet2);
        p1.a_2 tableInfoRead = p1.a_2.a(supportSQLiteDatabase, "shippingItems");
        // Any difference in column name, type or nullability makes this false and the open is
        // reported as invalid.
        if (tableInfo.equals(tableInfoRead)) {
            return new v_2.b_2(null, true);
        }
        return new v_2.b_2("shippingItems(com.valvirex.druglordmafiaempire.model.ShippingItemsEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead, false);
    }
}, "20a309967b985e0a29751d4df1776f89", "b730d0b3d3424e7e6d0120cf3130dea8");
        s1.c_2.b_2.a_2 builder = s1.c_2.b_2.a(dialogListener.a);
        builder.b = dialogListener.b;
        builder.c = openHelper;
        s1.c_2.b_2 configuration = builder.a();
        return dialogListener.c.create(configuration);
    }

    @Override // n1.u_2
    public final List g(LinkedHashMap linkedHashMap) {
        // Always returns an empty list, whatever the map holds.
        return Arrays.asList(new o1.a_2[0]);
    }

    @Override // n1.u_2
    public final l_2 e() {
        // The table name must match the CREATE TABLE statement above.
        return new l_2(this, new HashMap(0), new HashMap(0), "shippingItems");
    }

    @Override // n1.u_2
    public final Set<Class<Object>> i() {
        return new HashSet<>();
    }

    @Override // n1.u_2
    public final Map<Class<?>, List<Class<?>>> j() {
        HashMap map = new HashMap();
        map.put(ShippingItemDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.valvirex.druglordmafiaempire.data.ShippingItemsDatabase
    public final ShippingItemDao getShippingItemsDao() {
        ShippingItemDaoImpl shippingItemDaoImpl;
        // Fast path without the lock; the check is repeated inside the lock so two racing threads
        // still create only one DAO.
        if (this.shippingItemDao != null) {
            return this.shippingItemDao;
        }
        synchronized (this) {
            if (this.shippingItemDao == null) {
                this.shippingItemDao = new ShippingItemDaoImpl(this);
            }
            shippingItemDaoImpl = this.shippingItemDao;
        }
        return shippingItemDaoImpl;
    }
}
