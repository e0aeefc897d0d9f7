package app.data;

import androidx.activity.o_2;
import app.game.entity.PocketEntity;
import java.util.concurrent.Callable;
import n1.u_2;
import n1.w_2;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

/**
 * Pocket table access. Each write runs in a Callable handed on with the caller's continuation.
 * Reads bind a statement and pass it to a query object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PocketDaoImpl implements PocketDao {
    public final u_2 database;

    public final PocketInsertAdapter insertAdapter;
    public final PocketDeleteAdapter deleteAdapter;

    public final PocketUpdateAdapter updateAdapter;

    public PocketDaoImpl(final u_2 database) {
        this.database = database;
        this.insertAdapter = new PocketInsertAdapter(database);
        this.deleteAdapter = new PocketDeleteAdapter(database);
        this.updateAdapter = new PocketUpdateAdapter(database);
    }

    @Override
    public Object insertPockets(
            final PocketEntity[] pocket, final d_2<? super g_2> $completion) {

        return o_2.i(database, new Callable<g_2>() {
            @Override
            public g_2 call() {
                database.c();
                try {
                    insertAdapter.g(pocket);
                    database.p();
                    return g_2.a;
                } finally {
                    // This runs in finally, so it follows c() even if the insert throws. p() runs
                    // only when it did not.
                    database.l();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePocket(
            final PocketEntity pocket, final d_2<? super g_2> $completion) {

        return o_2.i(database, new Callable<g_2>() {
            @Override
            public g_2 call() {
                database.c();
                try {
                    // The delete adapter binds only id, so other fields of the pocket do not
                    // matter.
                    deleteAdapter.e(pocket);
                    database.p();
                    return g_2.a;
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    @Override
    public Object updatePocket(final PocketEntity pocket, final d_2<? super g_2> $completion) {

        return o_2.i(database, new Callable<g_2>() {
            @Override
            public g_2 call() {
                database.c();
                try {
                    // Rows are matched by id. A pocket whose id is in no row changes nothing.
                    updateAdapter.e(pocket);
                    database.p();
                    return g_2.a;
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    @Override
    public y getAllPockets() {

        // 0 matches the SQL having no placeholder. The by-name query passes 1 for its one
        // placeholder.
        final w_2 statement = w_2.d(0, "SELECT * FROM pocket");

        return database.e.b(new String[]{
                "pocket"
        }, new ItemSummaryQuery(this, statement));
    }

    @Override
    public y getPocketByName(
            final String name) {

        // LIMIT 1 without ORDER BY means that if names repeat, the row returned is not fixed.
        final w_2 statement =
                w_2.d(1, "SELECT * FROM pocket WHERE name = ? LIMIT 1");

        boolean nameIsNull = false;

        if (name == null) {
            nameIsNull = true;
        }

        // A null name is bound as NULL. Since name = NULL is never true in SQL, no pocket is
        // returned then.
        if (nameIsNull) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        return database.e.b(new String[]{"pocket"},
                new PocketFirstQuery(this, statement));
    }

}
