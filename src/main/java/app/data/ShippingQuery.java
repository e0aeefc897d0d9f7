package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.ShippingEntity;
import n1.w_2;

/**
 * Maps each shipping row to a ShippingEntity. An empty table gives an empty list.
 */
public final class ShippingQuery implements Callable {
    public final ShippingDaoImpl dao;
    public final w_2 statement;

    public ShippingQuery(ShippingDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = androidx.appcompat.widget.o_2.m(dao.database, statement);
        try{
            int idIndex = k4.a_2.e(cursor, "id");
            int shipperNameIndex = k4.a_2.e(cursor, "shipperName");
            int productNameIndex = k4.a_2.e(cursor, "shippingProductName");
            int fromCityIndex = k4.a_2.e(cursor, "fromCity");
            int toCityIndex = k4.a_2.e(cursor, "toCity");
            int priceIndex = k4.a_2.e(cursor, "price");
            int quantityIndex = k4.a_2.e(cursor, "quantity");
            int daysLeftIndex = k4.a_2.e(cursor, "daysLeft");
            int successIndex = k4.a_2.e(cursor, "success");

            // Presized to the cursor's row count.
            final ArrayList<ShippingEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // Each string column becomes null when NULL. success is true for any non-zero
                // value, so 0 is false and 2 is true.
                final ShippingEntity _item = new ShippingEntity(cursor.getInt(idIndex),cursor.isNull(shipperNameIndex) ? null : cursor.getString(shipperNameIndex)
                ,cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex)
                ,cursor.isNull(fromCityIndex) ? null : cursor.getString(fromCityIndex)
                ,cursor.isNull(toCityIndex) ? null : cursor.getString(toCityIndex),cursor.getInt(priceIndex), cursor.getInt(quantityIndex)
                ,cursor.getInt(daysLeftIndex),cursor.getInt(successIndex) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally, so an exception while mapping still closes the cursor.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // finalize runs only if the collector reclaims this object, so when e() runs is not fixed.
        statement.e();
    }
}
