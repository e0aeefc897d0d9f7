package app.data;

import android.database.Cursor;

import app.game.entity.ProductEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row to a ProductEntity. Only city and name may be null, and the remaining nine columns
 * are read as ints.
 */
public final class MarketItemSnapshotListQuery implements Callable<List<ProductEntity>> {
    public final ProductDaoImpl database;
    public final n1.w_2 statement;

    /**
     * This runs only when the object is collected, never after call(), so the statement stays
     * usable for repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.e();
    }

    public MarketItemSnapshotListQuery(ProductDaoImpl productDaoImpl, n1.w_2 statement) {
        this.database = productDaoImpl;
        this.statement = statement;
    }

    @Override
    public final List<ProductEntity> call() {
        String city;
        String name;
        Cursor cursor = androidx.appcompat.widget.o_2.m(this.database.database, this.statement);
        try {
            int idIndex = k4.a_2.e(cursor, "id");
            int cityIndex = k4.a_2.e(cursor, "city");
            int nameIndex = k4.a_2.e(cursor, "name");
            int minPriceIndex = k4.a_2.e(cursor, "minPrice");
            int maxPriceIndex = k4.a_2.e(cursor, "maxPrice");
            int currentPriceIndex = k4.a_2.e(cursor, "currentPrice");
            int lastPriceIndex = k4.a_2.e(cursor, "lastPrice");
            int quantityIndex = k4.a_2.e(cursor, "quantity");
            int vaultIndex = k4.a_2.e(cursor, "vault");
            int rumorIndex = k4.a_2.e(cursor, "rumor");
            int averagePriceIndex = k4.a_2.e(cursor, "averagePrice");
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
