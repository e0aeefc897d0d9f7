/*
 * Runs a prepared loans query and maps only its first row to a LoanEntity, or returns null when
 * the result is empty. call() opens a cursor on the owning DAO's database, resolves each column
 * index by name, reads one row and closes the cursor before it returns. The bound statement stays
 * held across calls and is released only when this object is finalized.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.game.entity.LoanEntity;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoanFirstQuery implements Callable {
    public final LoanDaoImpl dao;

    // Every call() reruns this same bound statement, so it must stay unreleased while the callable
    // is in use.
    public final RoomSQLiteQuery statement;

    public LoanFirstQuery(LoanDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // With maybeCopy false and no cancellation signal, the cursor reads straight from the
        // database.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            int _cursorIndexOfDebt = CursorUtil.getColumnIndexOrThrow(_cursor, "debt");

            // The column is named daysleft in lowercase, while the entity field is daysLeft. This
            // lookup throws IllegalArgumentException if the spelling does not match the table.
            int _cursorIndexOfDaysLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "daysleft");
            int _cursorIndexOfTeachAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "teachAmount");

            Object _result = null;

            // An empty result skips this block, so call() returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // Only name is checked for SQL NULL. A null name is kept as null.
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
                // name goes last in the constructor, after id and the five int values.
                _result = new LoanEntity(_tmpId, _tmpRate, _tmpDays, _tmpDebt, _tmpDaysLeft, _tmpTeachAmount, _tmpName);
            }

            return _result;
        } finally {
            // Closed in finally so that a failed lookup still frees the cursor.
            _cursor.close();
        }
    }
    @Override
    public final void finalize() {
        // Released here because each call() reuses the statement.
        statement.release();
    }
}
