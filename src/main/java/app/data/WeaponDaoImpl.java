package app.data;

import app.game.entity.WeaponEntity;

import java.util.concurrent.Callable;

/**
 * Reads go through the weapons table only, and each read passes "weapons" as the sole table name
 * next to its query.
 */
public final class WeaponDaoImpl implements WeaponDao {
    public final n1.u_2 database;
    public final WeaponInsertionAdapter insertionAdapter;
    public final WeaponUpdateAdapter updateAdapter;

    public WeaponDaoImpl(n1.u_2 database) {
        this.database = database;
        this.insertionAdapter = new WeaponInsertionAdapter(database);
        // The deletion adapter is created but never kept
        new WeaponDeletionAdapter(database);
        this.updateAdapter = new WeaponUpdateAdapter(database);
    }

    @Override // app.data.WeaponDao
    public final Object insertProducts(final WeaponEntity[] weapons, r8.d_2<? super o8.g_2> continuation) {
        return androidx.activity.o_2.i(this.database, new Callable<o8.g_2>() {
            @Override // java.util.concurrent.Callable
            public final o8.g_2 call() {
                WeaponDaoImpl weaponDao = WeaponDaoImpl.this;
                n1.u_2 db = weaponDao.database;
                // p is reached only when the adapter call returns normally. l sits in finally, so
                // it runs on both paths: an exception from g skips p but still reaches l.
                db.c();
                try {
                    weaponDao.insertionAdapter.g(weapons);
                    db.p();
                    return o8.g_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.WeaponDao
    public final Object updateProduct(final WeaponEntity weapon, r8.d_2<? super o8.g_2> continuation) {
        return androidx.activity.o_2.i(this.database, new Callable<o8.g_2>() {
            @Override // java.util.concurrent.Callable
            public final o8.g_2 call() {
                WeaponDaoImpl weaponDao = WeaponDaoImpl.this;
                n1.u_2 db = weaponDao.database;
                db.c();
                try {
                    weaponDao.updateAdapter.e(weapon);
                    db.p();
                    return o8.g_2.a;
                } finally {
                    db.l();
                }
            }
        }, continuation);
    }

    @Override // app.data.WeaponDao
    public final n1.y getAllProducts() {
        n1.w_2 query = n1.w_2.d(0, "SELECT * FROM weapons");
        return this.database.e.b(new String[]{"weapons"}, new WeaponListQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final n1.y getProductsInStock() {
        n1.w_2 query = n1.w_2.d(0, "SELECT * FROM weapons WHERE amount > 0");
        return this.database.e.b(new String[]{"weapons"}, new WeaponSearchQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final n1.y getProductByName(String name) {
        // The count 1 matches the single ? placeholder, which is bound at position 1.
        n1.w_2 query = n1.w_2.d(1, "SELECT * FROM weapons WHERE name = ? LIMIT 1");
        if (name == null) {
            // In SQL, name = NULL is never true, so a null name always yields no row.
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        return this.database.e.b(new String[]{"weapons"}, new WeaponByNameQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final n1.y getPremiumProducts() {
        // This filters on type equal to 'Armor'. The premium column plays no part.
        n1.w_2 query = n1.w_2.d(0, "SELECT * FROM weapons WHERE type = 'Armor'");
        return this.database.e.b(new String[]{"weapons"}, new ArmorListQuery(this, query));
    }
}
