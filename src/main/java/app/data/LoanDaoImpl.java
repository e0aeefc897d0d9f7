/*
 * Reads and writes the loans table for coroutine and LiveData callers. Each write passes a
 * Callable to CoroutinesRoom.execute. The Callable opens a transaction, runs one adapter and marks
 * success, so an adapter that throws is rolled back. Each read takes a pooled RoomSQLiteQuery,
 * binds any argument, and hands it with a query Callable to the invalidation tracker. The LiveData
 * it returns then re-runs that query whenever the loans table changes.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import app.game.entity.LoanEntity;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanDaoImpl implements LoanDao {
    // Shared by the adapters built below. The query Callables also read it through this DAO.
    public final RoomDatabase database;

    public final LoanInsertAdapter insertAdapter;

    public final LoanUpdateAdapter updateAdapter;

    public LoanDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LoanInsertAdapter(database);
        // the delete adapter is created but not kept
        new LoanDeleteAdapter(database);
        this.updateAdapter = new LoanUpdateAdapter(database);
    }

    @Override
    public Object insertLoans(
            final LoanEntity[] loans, final Continuation<? super Unit> continuation) {

        // The false flag keeps Room from running this on its transaction executor. The Callable
        // opens its own transaction instead.
        return CoroutinesRoom.execute(database, false, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Inserts every loan in the array within one transaction, so either all rows
                    // land or none do.
                    insertAdapter.insert(loans);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This runs in finally, so it follows beginTransaction() whether the adapter call succeeds or
                    // throws. setTransactionSuccessful() is reached only when nothing threw.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateLoan(final LoanEntity loan, final Continuation<? super Unit> continuation) {

        return CoroutinesRoom.execute(database, false, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // Updates the row whose id equals loan.id. If no row matches, nothing changes
                    // and no error is raised.
                    updateAdapter.handle(loan);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Without an earlier setTransactionSuccessful(), this rolls the update back.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<LoanEntity>> observeLoans() {

        // There is nothing to bind. The statement passes to LoanAllQuery, which runs it on every
        // refresh.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM loans", 0);

        // Watching "loans" makes the LiveData re-run the query after any write to that table.
        return database.getInvalidationTracker().createLiveData(new String[] {
                "loans"
        }, new LoanAllQuery(this, statement));
    }

    @Override
    public LiveData<LoanEntity> observeLoanByName(final String name) {

        // LIMIT 1 gives at most one row. With no ORDER BY, SQLite picks which row when names
        // repeat.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM loans WHERE name = ? LIMIT 1", 1);

        // A null name binds SQL NULL. Since name = NULL matches no row, the LiveData then holds
        // null.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        return database.getInvalidationTracker().createLiveData(new String[]{"loans"},
                new LoanFirstQuery(this, statement));
    }

    @Override
    public LiveData<List<LoanEntity>> observeOwedLoans() {
        // Only loans with a positive debt are kept. A loan whose debt falls to 0 drops out at the
        // next refresh.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM loans WHERE debt > 0", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"loans"}, new LoanOwedQuery(this, statement));
    }

}
