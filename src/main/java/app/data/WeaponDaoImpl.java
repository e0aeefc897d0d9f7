/*
 * Implements WeaponDao over Room for the weapons table. Writes go through the insertion and update
 * adapters inside explicit transactions and run via CoroutinesRoom, which resumes the caller
 * through its continuation. Reads build a RoomSQLiteQuery, bind any argument, and wrap it in a
 * per-query Callable that the invalidation tracker re-runs whenever the weapons table changes.
 */
package app.data;

import app.game.entity.WeaponEntity;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class WeaponDaoImpl implements WeaponDao {
    public final RoomDatabase database;
    /**
     * Both adapters are built on the database given to the constructor, the same one the reads
     * query.
     */
    public final WeaponInsertionAdapter insertionAdapter;
    public final WeaponUpdateAdapter updateAdapter;

    public WeaponDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new WeaponInsertionAdapter(database);
        // The deletion adapter is created but never kept
        new WeaponDeletionAdapter(database);
        this.updateAdapter = new WeaponUpdateAdapter(database);
    }

    @Override // app.data.WeaponDao
    public final Object insertProducts(final WeaponEntity[] weapons, Continuation<? super Unit> continuation) {
        // false means CoroutinesRoom does not open a transaction itself. The callable manages its
        // own, so either the whole array of weapons is inserted or none is.
        return CoroutinesRoom.execute(this.database, false, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                WeaponDaoImpl weaponDao = WeaponDaoImpl.this;
                RoomDatabase db = weaponDao.database;
                // setTransactionSuccessful is reached only when the adapter call returns normally. endTransaction sits in finally, so
                // it runs on both paths: an exception from insert skips setTransactionSuccessful but still reaches endTransaction.
                db.beginTransaction();
                try {
                    // The adapter uses INSERT OR REPLACE, so a weapon whose key already exists
                    // overwrites that row.
                    weaponDao.insertionAdapter.insert(weapons);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.WeaponDao
    public final Object updateProduct(final WeaponEntity weapon, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, false, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public final Unit call() {
                WeaponDaoImpl weaponDao = WeaponDaoImpl.this;
                RoomDatabase db = weaponDao.database;
                db.beginTransaction();
                try {
                    // handle runs the UPDATE keyed by id; a weapon whose id matches no row changes
                    // nothing and raises no error.
                    weaponDao.updateAdapter.handle(weapon);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.data.WeaponDao
    public final LiveData<List<WeaponEntity>> getAllProducts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weapons", 0);
        // Listing weapons as the observed table makes the LiveData recompute on every change to
        // it. The query object is owned by the callable, which releases it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"weapons"}, new WeaponListQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final LiveData<List<WeaponEntity>> getProductsInStock() {
        // Weapons with amount 0 or below are left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weapons WHERE amount > 0", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"weapons"}, new WeaponInStockQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final LiveData<WeaponEntity> getProductByName(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weapons WHERE name = ? LIMIT 1", 1);
        // A null name is bound as NULL, and name = NULL matches no row in SQL, so the LiveData
        // then carries null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"weapons"}, new WeaponByNameQuery(this, query));
    }

    @Override // app.data.WeaponDao
    public final LiveData<List<WeaponEntity>> getArmor() {
        // Matches only rows whose type equals the literal Armor exactly.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weapons WHERE type = 'Armor'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"weapons"}, new ArmorQuery(this, query));
    }
}
