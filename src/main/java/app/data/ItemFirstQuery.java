package app.data;

import android.database.Cursor;
import androidx.appcompat.widget.o_2;
import app.game.entity.ShippingItemsEntity;
import java.util.concurrent.Callable;
import k4.a_2;
import n1.w_2;

/**
 * Returns the first row as a ShippingItemsEntity, or null when the statement yields no row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemFirstQuery implements Callable {
    public final ShippingItemDaoImpl dao;

    public final w_2 statement;

    public ItemFirstQuery(ShippingItemDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor _cursor = o_2.m(dao.database, statement);

        try {
            // Positions are resolved by column name once, so SELECT * column order is irrelevant.
            int _cursorIndexOfId = a_2.e(_cursor, "id");
            int _cursorIndexOfName = a_2.e(_cursor, "name");
            int _cursorIndexOfPrice = a_2.e(_cursor, "price");
            int _cursorIndexOfQuantity = a_2.e(_cursor, "quantity");

            int _cursorIndexOfTotalSpent = a_2.e(_cursor, "totalSpent");
            int _cursorIndexOfTotalQuantityBought = a_2.e(_cursor, "totalQuantityBought");
            int _cursorIndexOfAveragePrice = a_2.e(_cursor, "averagePrice");

            Object _result = null;

            // Only the first row is read. Any later rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;

                // A NULL name maps to null.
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
                // Name goes last in the constructor. The int arguments must keep this order, since
                // a swap still compiles.
                _result = new ShippingItemsEntity(_tmpId, _tmpPrice, _tmpQuantity, _tmpTotalSpent, _tmpTotalQuantityBought, _tmpAveragePrice, _tmpName);
            }

            return _result;
        } finally {
            // The cursor is closed whether a row was found, none was, or a read threw.
            _cursor.close();
        }
    }
    @Override
    public final void finalize() {
        statement.e();
    }
}
