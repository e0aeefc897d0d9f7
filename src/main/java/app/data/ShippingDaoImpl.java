/*
 * Stores and reads shipping records through Room. The three suspend write methods run the insert,
 * update and delete adapters inside a transaction on Room's coroutine executor, while the query
 * methods read rows straight into ShippingEntity objects. Every adapter and query uses the single
 * RoomDatabase passed to the constructor. The blocking reads must not run inside a suspending
 * transaction. The two observe methods give their queries to the database's invalidation tracker,
 * so the returned LiveData reloads whenever the shipping table changes.
 */
package app.data;

import android.database.Cursor;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import app.game.entity.ShippingEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class ShippingDaoImpl implements ShippingDao {
    /**
     * Every adapter and query in this class reads and writes through this one database instance.
     */
    public final RoomDatabase database;
    public final ShippingDeleteAdapter deleteAdapter;
    public final ShippingInsertAdapter insertAdapter;
    public final ShippingUpdateAdapter updateAdapter;

    /**
     * The three write adapters are built once, all bound to the same database, so each later call
     * reuses them.
     */
    public ShippingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ShippingInsertAdapter(database);
        this.deleteAdapter = new ShippingDeleteAdapter(database);
        this.updateAdapter = new ShippingUpdateAdapter(database);
    }

    @Override
    public Object deleteShipping(final ShippingEntity shippingEntity, Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute runs the callable away from the caller's thread and resumes the
        // coroutine with its result. The false flag means it opens no transaction of its own,
        // which is why the callable begins one itself.
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public Unit call() {
                ShippingDaoImpl.this.database.beginTransaction();
                try {
                    // Only the entity's id selects the row. If handle throws,
                    // setTransactionSuccessful is skipped and endTransaction in the finally block
                    // rolls the delete back.
                    ShippingDaoImpl.this.deleteAdapter.handle(shippingEntity);
                    ShippingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShippingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertShippings(final ShippingEntity[] shippingEntities, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public Unit call() {
                ShippingDaoImpl.this.database.beginTransaction();
                try {
                    // The whole array is written in one transaction, so a failure on any entity
                    // rolls back the batch. An empty array commits without writing anything.
                    ShippingDaoImpl.this.insertAdapter.insert(shippingEntities);
                    ShippingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShippingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateShipping(final ShippingEntity shippingEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, false, new Callable() {
            @Override
            public Unit call() {
                ShippingDaoImpl.this.database.beginTransaction();
                try {
                    // The row is matched by id. If no row has that id, nothing changes and the
                    // call still completes normally.
                    ShippingDaoImpl.this.updateAdapter.handle(shippingEntity);
                    ShippingDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShippingDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public ArrayList<ShippingEntity> getAllShippings() {
        // This is a blocking read of every row. An empty table yields an empty list, not null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipping", 0);
        // Fails fast when called from a thread that is running a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws rather than reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipperNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipperName");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingProductName");
            int fromCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromCity");
            int toCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toCity");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysLeft");
            int successIndex = CursorUtil.getColumnIndexOrThrow(cursor, "success");
            // The list is presized to the row count so the loop never has to grow it.
            ArrayList<ShippingEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns map SQL NULL to Java null. success is stored as an integer, and any
                // nonzero value reads as true: 1 gives true, 0 gives false.
                arrayList.add(new ShippingEntity(cursor.getInt(idIndex), cursor.isNull(shipperNameIndex) ? null : cursor.getString(shipperNameIndex), cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex), cursor.isNull(fromCityIndex) ? null : cursor.getString(fromCityIndex), cursor.isNull(toCityIndex) ? null : cursor.getString(toCityIndex), cursor.getInt(priceIndex), cursor.getInt(quantityIndex), cursor.getInt(daysLeftIndex), cursor.getInt(successIndex) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released even when reading a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public ShippingEntity findShipping(String shipperName, String productName, String fromCity, String toCity) {
        ShippingEntity shippingEntity;
        // In SQL, = never matches NULL. So if any argument is null, the bound NULL makes the WHERE
        // clause false, no row matches, and the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipping WHERE shipperName = ? AND shippingProductName = ? AND fromCity = ? AND toCity = ?", 4);
        if (shipperName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, shipperName);
        }
        if (productName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, productName);
        }
        if (fromCity == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, fromCity);
        }
        if (toCity == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, toCity);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipperNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipperName");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingProductName");
            int fromCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromCity");
            int toCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toCity");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysLeft");
            int successIndex = CursorUtil.getColumnIndexOrThrow(cursor, "success");
            // Only the first matching row is read. If several rows share all four values, which
            // one comes back depends on the database's row order, because the query has no ORDER
            // BY.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String shipper = cursor.isNull(shipperNameIndex) ? null : cursor.getString(shipperNameIndex);
                String product = cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex);
                String from = cursor.isNull(fromCityIndex) ? null : cursor.getString(fromCityIndex);
                String to = cursor.isNull(toCityIndex) ? null : cursor.getString(toCityIndex);
                int price = cursor.getInt(priceIndex);
                int quantity = cursor.getInt(quantityIndex);
                int daysLeft = cursor.getInt(daysLeftIndex);
                boolean success = true;
                if (cursor.getInt(successIndex) == 0) {
                    success = false;
                }
                shippingEntity = new ShippingEntity(id, shipper, product, from, to, price, quantity, daysLeft, success);
            } else {
                shippingEntity = null;
            }
            return shippingEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<ShippingEntity>> observeShippings() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipping", 0);
        // Room's invalidation tracker reruns the ShippingQuery callable whenever the shipping
        // table changes, so observers get a fresh list after each write.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"shipping"}, new ShippingQuery(this, query));
    }

    @Override
    public LiveData<List<ShippingEntity>> observeArrivedShippings(String toCity) {
        // Only rows for the given destination whose daysLeft is exactly 0 are returned. A row with
        // daysLeft 1 stays out until an update sets it to 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM shipping WHERE toCity = ? AND daysLeft = 0", 1);
        query.bindString(1, toCity);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"shipping"}, new ArrivedShippingQuery(this, query));
    }
}
