/*
 * Reads and writes the pocket table for coroutine and LiveData callers. Insert, delete and update
 * each pass a Callable to CoroutinesRoom.execute. The Callable wraps one adapter call in a
 * transaction and marks it successful only if the call returns. The two reads take a pooled
 * RoomSQLiteQuery, bind any name argument, and give it to the invalidation tracker with a query
 * Callable. The LiveData returned then re-runs the query after each change to the pocket table.
 * The three adapters share the database passed to the constructor.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import app.game.entity.PocketEntity;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PocketDaoImpl implements PocketDao {
    // Shared by the adapters and read by the query Callables through this DAO.
    public final RoomDatabase database;

    public final PocketInsertAdapter insertAdapter;
    public final PocketDeleteAdapter deleteAdapter;

    public final PocketUpdateAdapter updateAdapter;

    public PocketDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PocketInsertAdapter(database);
        this.deleteAdapter = new PocketDeleteAdapter(database);
        this.updateAdapter = new PocketUpdateAdapter(database);
    }

    @Override
    public Object insertPockets(
            final PocketEntity[] pockets, final Continuation<? super Unit> continuation) {

        // The false flag keeps this off Room's transaction executor. The Callable begins its own
        // transaction.
        return CoroutinesRoom.execute(database, false, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // All pockets in the array go in within one transaction, so a failure on any
                    // one of them rolls back the whole batch.
                    insertAdapter.insert(pockets);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This runs in finally, so it follows beginTransaction() even if the insert throws. setTransactionSuccessful() runs
                    // only when it did not.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePocket(
            final PocketEntity pocket, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, false, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Deletes by id only. A pocket whose id has no row deletes nothing and raises
                    // no error.
                    deleteAdapter.handle(pocket);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls back unless setTransactionSuccessful() ran before it.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePocket(final PocketEntity pocket, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, false, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Overwrites the row whose id matches pocket.id. If there is none, nothing
                    // changes.
                    updateAdapter.handle(pocket);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Rolls the update back if handle() threw.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<PocketEntity>> getAllPockets() {

        // There is no argument to bind. PocketListQuery runs this statement on every refresh.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pocket", 0);

        // Watching "pocket" makes Room re-run the query after any write to that table.
        return database.getInvalidationTracker().createLiveData(new String[]{
                "pocket"
        }, new PocketListQuery(this, statement));
    }

    @Override
    public LiveData<PocketEntity> getPocketByName(
            final String name) {

        // LIMIT 1 returns at most one row. With no ORDER BY, SQLite chooses which row when names
        // repeat.
        final RoomSQLiteQuery statement =
                RoomSQLiteQuery.acquire("SELECT * FROM pocket WHERE name = ? LIMIT 1", 1);

        // A null name binds SQL NULL. name = NULL matches nothing, so the LiveData holds null.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        return database.getInvalidationTracker().createLiveData(new String[]{"pocket"},
                new PocketFirstQuery(this, statement));
    }

}
