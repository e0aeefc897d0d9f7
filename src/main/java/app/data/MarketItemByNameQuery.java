package app.data;

import android.database.Cursor;

import app.game.entity.ProductEntity;

import java.util.concurrent.Callable;

/**
 * Reads at most one row and returns null when the cursor is empty.
 */
public final class MarketItemByNameQuery implements Callable<ProductEntity> {
    public final ProductDaoImpl database;
    public final n1.w_2 statement;

    /**
     * This runs only when the object is collected, so the statement stays bound across repeated
     * calls.
     */
    @Override
    public final void finalize() {
        this.statement.e();
    }

    public MarketItemByNameQuery(ProductDaoImpl productDaoImpl, n1.w_2 statement) {
        this.database = productDaoImpl;
        this.statement = statement;
    }

    @Override
    public final ProductEntity call() {
        String city;
        ProductEntity productEntity;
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
            // Only the first row is read. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // name starts as null and is replaced only when the column is not NULL. city takes
                // the explicit if/else.
                String name = null;
                if (cursor.isNull(cityIndex)) {
                    city = null;
                } else {
                    city = cursor.getString(cityIndex);
                }
                if (!cursor.isNull(nameIndex)) {
                    name = cursor.getString(nameIndex);
                }
                // Argument order follows the column order: id, city, name, then eight ints.
                productEntity = new ProductEntity(id, city, name, cursor.getInt(minPriceIndex), cursor.getInt(maxPriceIndex), cursor.getInt(currentPriceIndex), cursor.getInt(lastPriceIndex), cursor.getInt(quantityIndex), cursor.getInt(vaultIndex), cursor.getInt(rumorIndex), cursor.getInt(averagePriceIndex));
            } else {
                productEntity = null;
            }
            return productEntity;
        } finally {
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
    }
}
