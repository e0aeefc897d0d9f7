/*
 * Runs a product query held in a RoomSQLiteQuery against ProductDaoImpl's database and returns one
 * ProductEntity per row. call() resolves eleven column indexes by name before reading, then copies
 * each row, turning SQL NULL in city and name into Java null. The cursor is closed in finally on
 * both success and failure. Which rows come back, and in what order, is decided only by the SQL
 * bound into the statement; the mapping code does not sort or filter.
 */
package app.data;

import android.database.Cursor;

import app.game.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps each row to a ProductEntity. Only city and name may be null, and the remaining nine columns
 * are read as ints.
 */
public final class RandomMarketItemsQuery implements Callable<List<ProductEntity>> {
    /**
     * Only its database field is used, once per call.
     */
    public final ProductDaoImpl dao;
    public final RoomSQLiteQuery statement;

    /**
     * This runs only when the object is collected, never after call(), so the statement stays
     * usable for repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public RandomMarketItemsQuery(ProductDaoImpl productDaoImpl, RoomSQLiteQuery statement) {
        this.dao = productDaoImpl;
        this.statement = statement;
    }

    @Override
    public final List<ProductEntity> call() {
        // Both branches of each null check below assign these, so every row starts from its own
        // values and none carry over.
        String city;
        String name;
        // Runs the statement as the caller bound it, with no cursor copy and no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All lookups happen before the loop, and a missing column throws
            // IllegalArgumentException before any row is touched.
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
            // The list is sized to the row count. No rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                if (cursor.isNull(cityIndex)) {
                    city = null;
                } else {
                    city = cursor.getString(cityIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                int minPrice = cursor.getInt(minPriceIndex);
                int maxPrice = cursor.getInt(maxPriceIndex);
                int currentPrice = cursor.getInt(currentPriceIndex);
                int lastPrice = cursor.getInt(lastPriceIndex);
                int quantity = cursor.getInt(quantityIndex);
                int vault = cursor.getInt(vaultIndex);
                int rumor = cursor.getInt(rumorIndex);
                int averagePrice = cursor.getInt(averagePriceIndex);
                // Argument order follows the column order: id, city, name, then the eight ints
                // from minPrice to averagePrice.
                arrayList.add(new ProductEntity(id, city, name, minPrice, maxPrice, currentPrice, lastPrice, quantity, vault, rumor, averagePrice));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when a column read throws.
            cursor.close();
        }
    }
}
