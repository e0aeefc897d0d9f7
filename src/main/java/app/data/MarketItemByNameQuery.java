/*
 * Runs a prepared query and turns the first row of its result into a ProductEntity, or null when
 * there is none. The database comes from the owning ProductDaoImpl. The statement stays held
 * across calls and goes back to Room only when this object is finalized. Each call opens its own
 * cursor and closes it before returning.
 */
package app.data;

import android.database.Cursor;

import app.game.entity.ProductEntity;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MarketItemByNameQuery implements Callable<ProductEntity> {
    public final ProductDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        // Release waits for finalization rather than following call, so the statement is still
        // bound for any later call.
        this.statement.release();
    }

    public MarketItemByNameQuery(ProductDaoImpl productDaoImpl, RoomSQLiteQuery statement) {
        this.dao = productDaoImpl;
        this.statement = statement;
    }

    @Override
    public final ProductEntity call() {
        String city;
        ProductEntity productEntity;
        // The cursor is closed in finally, so it is freed even when a column lookup or a read
        // throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the query must return all
            // eleven named columns.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int minPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minPrice");
            int maxPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxPrice");
            int currentPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentPrice");
            int lastPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastPrice");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int vaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vault");
            int rumorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rumor");
            int averagePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "averagePrice");
            // Only the first row is read; an empty result takes the else branch and yields null,
            // which callers must handle.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = null;
                if (cursor.isNull(cityIndex)) {
                    city = null;
                } else {
                    city = cursor.getString(cityIndex);
                }
                if (!cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                // Arguments follow the constructor order id, city, name, then the eight int
                // columns from minPrice to averagePrice.
                productEntity = new ProductEntity(id, city, name, cursor.getInt(minPriceIndex), cursor.getInt(maxPriceIndex), cursor.getInt(currentPriceIndex), cursor.getInt(lastPriceIndex), cursor.getInt(quantityIndex), cursor.getInt(vaultIndex), cursor.getInt(rumorIndex), cursor.getInt(averagePriceIndex));
            } else {
                productEntity = null;
            }
            return productEntity;
        } finally {
            cursor.close();
        }
    }
}
