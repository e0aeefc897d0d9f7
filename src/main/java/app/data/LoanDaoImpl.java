package app.data;

import androidx.activity.o_2;
import app.game.entity.LoanEntity;
import java.util.concurrent.Callable;
import n1.u_2;
import n1.w_2;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

/**
 * Loan table access. Writes run inside a Callable passed on with the caller's continuation. Reads
 * bind a statement and hand it to a query object over the loans table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanDaoImpl implements LoanDao {
    public final u_2 database;

    public final LoanInsertAdapter insertAdapter;

    public final LoanUpdateAdapter updateAdapter;

    public LoanDaoImpl(final u_2 database) {
        this.database = database;
        this.insertAdapter = new LoanInsertAdapter(database);
        // the delete adapter is created but not kept
        new LoanDeleteAdapter(database);
        this.updateAdapter = new LoanUpdateAdapter(database);
    }

    @Override
    public Object insertLoans(
            final LoanEntity[] loan, final d_2<? super g_2> $completion) {

        return o_2.i(database, new Callable<g_2>() {
            @Override
            public g_2 call() {
                database.c();
                try {
                    insertAdapter.g(loan);
                    database.p();
                    return g_2.a;
                } finally {
                    // This runs in finally, so it follows c() whether the adapter call succeeds or
                    // throws. p() is reached only when nothing threw.
                    database.l();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateLoan(final LoanEntity loan, final d_2<? super g_2> $completion) {

        return o_2.i(database, new Callable<g_2>() {
            @Override
            public g_2 call() {
                database.c();
                try {
                    // The update adapter matches rows by id, so a loan whose id is in no row
                    // changes nothing.
                    updateAdapter.e(loan);
                    database.p();
                    return g_2.a;
                } finally {
                    database.l();
                }
            }
        }, $completion);
    }

    @Override
    public y observeLoans() {

        // The first argument is 0 when the SQL has no placeholder and 1 when it has one. Keep the
        // two in step.
        final w_2 statement = w_2.d(0, "SELECT * FROM loans");

        return database.e.b(new String[] {
                "loans"
        }, new LoanListQuery2(this, statement));
    }

    @Override
    public y observeLoanByName(final String name) {

        // LIMIT 1 with no ORDER BY means that if names repeat, which row comes back is not fixed.
        final w_2 statement = w_2.d(1, "SELECT * FROM loans WHERE name = ? LIMIT 1");

        boolean nameIsNull = false;

        if (name == null) {
            nameIsNull = true;
        }

        // A null name is bound as NULL. Since name = NULL is never true in SQL, no row comes back
        // then.
        if (nameIsNull) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }

        return database.e.b(new String[]{"loans"},
                new LoanFirstQuery(this, statement));
    }

    @Override
    public y observeLoanSummaries() {
        // Only loans with debt above 0 are listed. Zero and negative debts are left out.
        final w_2 statement = w_2.d(0, "SELECT * FROM loans WHERE debt > 0");
        return database.e.b(new String[]{"loans"}, new LoanListQuery(this, statement));
    }

}
