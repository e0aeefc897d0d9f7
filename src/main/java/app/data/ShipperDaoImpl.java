/*
 * Gives access to the shippers table: insertShippers runs an InsertShippersCallable through
 * CoroutinesRoom.execute, and observeShippers returns LiveData fed by a ShipperQuery. The
 * constructor builds insert, delete and update adapters on the same database but stores only the
 * insert adapter, so inserts are the only writes this class performs. InsertShippersCallable
 * reaches that adapter and the database through this DAO's public fields.
 */
package app.data;

import app.game.entity.ShipperEntity;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class ShipperDaoImpl implements ShipperDao {
  public final RoomDatabase database;
  public final ShipperInsertAdapter insertAdapter;

    public ShipperDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ShipperInsertAdapter(database);
        new ShipperDeleteAdapter(database);
        new ShipperUpdateAdapter(database);
    }

 @Override
    public Object insertShippers(ShipperEntity[] shippers, Continuation<? super Unit> continuation) {
        // The whole array is written by one insert() call.
        return CoroutinesRoom.execute(this.database, false, new InsertShippersCallable(this, shippers), continuation);
    }

    /**
     * Each call acquires a fresh statement with no bind arguments and a new ShipperQuery; listing
     * shippers as the watched table makes the LiveData rerun after writes to it.
     */
    @Override public LiveData<List<ShipperEntity>> observeShippers() {
        final String sql = "SELECT * FROM shippers";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final String[] _tables = new String[] {"shippers"};
        // Observable query over the shippers table
        return this.database.getInvalidationTracker().createLiveData(_tables,
        new ShipperQuery(this, _statement));
    }
}

class InsertShippersCallable implements Callable<Unit> {
    final ShipperEntity[] shippers;
    final ShipperDaoImpl dao;
    public InsertShippersCallable(ShipperDaoImpl dao, ShipperEntity[] shippers) {
        this.dao = dao;
        this.shippers = shippers;
    }

    // Inserts the shippers inside a database transaction.
    @Override public Unit call() {
        // endTransaction() runs from finally even if insert() throws. setTransactionSuccessful() is reached only when insert() returns normally.
        dao.database.beginTransaction();
        // result is set only on normal completion; if insert() throws, the exception propagates
        // after endTransaction and nothing is returned.
        Unit result;
        try {
            // The insert is INSERT OR REPLACE with nullif(?, 0) on id, so a shipper with an
            // existing id replaces that row, while id 0 becomes NULL and SQLite assigns a new id.
            dao.insertAdapter.insert(this.shippers);
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
        return result;
    }
}
