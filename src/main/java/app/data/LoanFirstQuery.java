package app.data;

import android.database.Cursor;
import androidx.appcompat.widget.o_2;
import app.game.entity.LoanEntity;
import java.util.concurrent.Callable;
import k4.a_2;
import n1.w_2;

/**
 * Returns the first loan row as a LoanEntity, or null when no row matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanFirstQuery implements Callable {
    public final LoanDaoImpl dao;

    public final w_2 statement;

    public LoanFirstQuery(LoanDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor _cursor = o_2.m(dao.database, statement);

        try {
            int _cursorIndexOfId = a_2.e(_cursor, "id");
            int _cursorIndexOfName = a_2.e(_cursor, "name");
            int _cursorIndexOfRate = a_2.e(_cursor, "rate");
            int _cursorIndexOfDays = a_2.e(_cursor, "days");
            int _cursorIndexOfDebt = a_2.e(_cursor, "debt");

            // The column key is daysleft in lower case, as in the SQL, not daysLeft.
            int _cursorIndexOfDaysLeft = a_2.e(_cursor, "daysleft");
            int _cursorIndexOfTeachAmount = a_2.e(_cursor, "teachAmount");

            Object _result = null;

            // Only the first row is read. With LIMIT 1 in the caller there is at most one.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // A NULL name maps to null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final int _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                final int _tmpDays = _cursor.getInt(_cursorIndexOfDays);

                final int _tmpDebt = _cursor.getInt(_cursorIndexOfDebt);
                final int _tmpDaysLeft = _cursor.getInt(_cursorIndexOfDaysLeft);

                final int _tmpTeachAmount= _cursor.getInt(_cursorIndexOfTeachAmount);
                // Name is the last constructor argument. The int arguments keep the order id,
                // rate, days, debt, daysLeft, teachAmount.
                _result = new LoanEntity(_tmpId, _tmpRate, _tmpDays, _tmpDebt, _tmpDaysLeft, _tmpTeachAmount, _tmpName);
            }

            return _result;
        } finally {
            // The cursor is closed on every path out of call().
            _cursor.close();
        }
    }
    @Override
    public final void finalize() {
        statement.e();
    }
}
