/*
 * Runs a prepared shipping-item query and turns every returned row, in cursor order, into a
 * ShippingItemsEntity. call() opens a cursor on the owning DAO's database, finds each column index
 * by name once, then walks the rows and closes the cursor whether or not a read throws. An empty
 * result gives an empty list, never null. The bound statement is kept across calls and released
 * only on finalization.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.DBUtil;
import app.game.entity.ShippingItemsEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemListQuery implements Callable {
    // Only its database field is used, as the target of the query.
    public final ShippingItemDaoImpl dao;

    // Reused by every call() and released in finalize(), so it must not be released while this
    // callable may still run.
    public final RoomSQLiteQuery statement;

    public ItemListQuery(ShippingItemDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // With maybeCopy false and no cancellation signal, the rows are read straight from the
        // database.
        Cursor _cursor = DBUtil.query(dao.database, statement, false, null);

        try {
            // A missing column makes this throw IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            int _cursorIndexOfTotalSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSpent");
            int _cursorIndexOfTotalQuantityBought = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantityBought");
            int _cursorIndexOfAveragePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrice");
            // The list is sized from getCount() so it never has to grow. For 3 rows it starts with
            // room for 3.
            List<ShippingItemsEntity> _result = new ArrayList(_cursor.getCount());

            // A new cursor sits before the first row, so the first moveToNext() lands on row one,
            // and the call returns false once the rows run out.
            while (_cursor.moveToNext()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // Only name is checked for SQL NULL. A null name is passed on as null.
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

                // The arguments put name last, after id and the five int values, unlike the column
                // order above.
                _result.add(new ShippingItemsEntity(_tmpId, _tmpPrice, _tmpQuantity, _tmpTotalSpent, _tmpTotalQuantityBought, _tmpAveragePrice, _tmpName));
            }

            return _result;
        } finally {
            // Closed in finally even when a lookup or read throws partway through.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Released here rather than in call(), since every call reuses the same bound statement.
        statement.release();
    }
}
