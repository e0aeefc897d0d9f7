/*
 * Runs a prepared Room query against the database held by LoanDaoImpl and turns the result cursor
 * into LoanEntity objects. The caller builds the statement with its SQL and arguments and passes
 * it in with the DAO. call() then looks up the column positions, walks the rows and closes the
 * cursor. The statement is released only from finalize, so it lives as long as this object does.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.game.entity.LoanEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads every loan row into a list of LoanEntity. No rows give an empty list, not null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanAllQuery implements Callable {
    // Supplies the database that DBUtil.query runs against, read again on every call.
    public final LoanDaoImpl dao;

    // Comes from the caller with its SQL and arguments already bound. call() reads it and finalize
    // releases it.
    public final RoomSQLiteQuery statement;

    public LoanAllQuery(LoanDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // attached.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Looked up by name before the loop. The key is daysleft in lower case, unlike the
            // daysLeft field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            int _cursorIndexOfDebt= CursorUtil.getColumnIndexOrThrow(_cursor, "debt");
            int _cursorIndexOfDaysLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "daysleft");
            int _cursorIndexOfTeachAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "teachAmount");
            // The initial size equals the row count, so adding never regrows the list.
            List<LoanEntity> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // A NULL name maps to null.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final int _tmpRate = _cursor.getInt(_cursorIndexOfRate);
                final int _tmpDays= _cursor.getInt(_cursorIndexOfDays);
                final int _tmpDebt = _cursor.getInt(_cursorIndexOfDebt);
                final int _tmpDaysLeft = _cursor.getInt(_cursorIndexOfDaysLeft);
                final int _tmpTeachAmount = _cursor.getInt(_cursorIndexOfTeachAmount);

                // The constructor order is id, rate, days, debt, daysLeft, teachAmount, name. A
                // swap among the int arguments would compile silently.
                _result.add(new LoanEntity(_tmpId, _tmpRate, _tmpDays, _tmpDebt, _tmpDaysLeft, _tmpTeachAmount, _tmpName));
            }

            // Handed back as Object because the class implements raw Callable, so callers must
            // cast to a List of LoanEntity.
            return _result;
        } finally {
            // The cursor is closed on every path, including a failed read.
            _cursor.close();
        }
    }

    // Runs only when the collector reclaims this object, so the statement stays bound across
    // repeated call() invocations.
    @Override
    public final void finalize() {
        statement.release();
    }
}
