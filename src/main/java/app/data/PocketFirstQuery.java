/*
 * Runs a prepared pocket query and turns only its first row into a PocketEntity, returning null
 * for an empty result. call() opens a cursor on the owning DAO's database, looks up every column
 * index by name, reads one row and closes the cursor before returning. The pocket table uses the
 * same columns as the shipping-item rows. The bound statement is kept across calls and released
 * only on finalization.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.game.entity.PocketEntity;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PocketFirstQuery implements Callable {
    public final PocketDaoImpl dao;

    // Every call() reruns this statement, so it must not be released while this callable can still
    // run.
    public final RoomSQLiteQuery statement;

    public PocketFirstQuery(PocketDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // With maybeCopy false and no cancellation signal, the cursor reads straight from the
        // database.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // Any column missing from the result makes this throw IllegalArgumentException. The
            // finally block still closes the cursor.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");

            int _cursorIndexOfTotalSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpent");
            int _cursorIndexOfTotalQuantityBought = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantityBought");
            int _cursorIndexOfAveragePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrice");

            Object _result = null;

            // Only the first row counts. With no rows, _result stays null and call() returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // name is the only column checked for SQL NULL.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final int _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                final int _tmpTotalSpent = _cursor.getInt(_cursorIndexOfTotalSpent);
                final int _tmpTotalQuantityBought = _cursor.getInt(_cursorIndexOfTotalQuantityBought);
                final int _tmpAveragePrice = _cursor.getInt(_cursorIndexOfAveragePrice);
                // name is passed last, after id and the five int values, not in column order.
                _result = new PocketEntity(_tmpId, _tmpPrice, _tmpQuantity, _tmpTotalSpent, _tmpTotalQuantityBought, _tmpAveragePrice, _tmpName);
            }

            return _result;
        } finally {
            // finally closes the cursor even when a read throws.
            _cursor.close();
        }
    }
    @Override
    public final void finalize() {
        // Returns the statement to Room's pool. This is not done in call() because each call
        // reuses the statement.
        statement.release();
    }
}
