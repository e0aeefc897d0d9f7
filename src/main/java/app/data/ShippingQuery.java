/*
 * Runs a prepared statement on the given ShippingDaoImpl's database and maps each result row to a
 * ShippingEntity, returning them as a list. The statement is held across calls, so call() can run
 * repeatedly, and is released only from finalize.
 */
package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.ShippingEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ShippingQuery implements Callable {
    public final ShippingDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ShippingQuery(ShippingDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try{
            // All nine columns are resolved by name per call; if any is missing,
            // getColumnIndexOrThrow throws before rows are read, and finally still closes the
            // cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipperNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipperName");
            int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingProductName");
            int fromCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromCity");
            int toCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toCity");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysLeft");
            int successIndex = CursorUtil.getColumnIndexOrThrow(cursor, "success");

            // Sized to the row count, so no matching rows gives an empty, non-null list.
            final ArrayList<ShippingEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // Each of the four text columns becomes null when NULL in the row; price, quantity
                // and daysLeft are read as ints.
                final ShippingEntity _item = new ShippingEntity(cursor.getInt(idIndex),cursor.isNull(shipperNameIndex) ? null : cursor.getString(shipperNameIndex)
                ,cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex)
                ,cursor.isNull(fromCityIndex) ? null : cursor.getString(fromCityIndex)
                ,cursor.isNull(toCityIndex) ? null : cursor.getString(toCityIndex),cursor.getInt(priceIndex), cursor.getInt(quantityIndex)
                ,cursor.getInt(daysLeftIndex),cursor.getInt(successIndex) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing here covers both the normal return and any exception thrown while mapping
            // rows.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // finalize runs only if the collector reclaims this object, so when release() runs is not fixed.
        statement.release();
    }
}
