/*
 * Reads pocket rows from PocketDaoImpl's database into PocketEntity objects. call() runs the
 * statement the caller bound, looks up seven column indexes by name, copies each row, and closes
 * the cursor in finally whether or not the copy succeeds. Because the statement is released only
 * on collection, one instance can serve many calls.
 */
package app.data;

import android.database.Cursor;

import app.game.entity.PocketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps each cursor row to a PocketEntity. Only name may come back null.
 */
public final class PocketListQuery implements Callable<List<PocketEntity>> {
    /**
     * Holds the database that each call queries.
     */
    public final PocketDaoImpl dao;
    public final RoomSQLiteQuery statement;

    /**
     * This runs only when the object is collected, never after call(), so the statement stays
     * bound for repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public PocketListQuery(PocketDaoImpl pocketDaoImpl, RoomSQLiteQuery statement) {
        this.dao = pocketDaoImpl;
        this.statement = statement;
    }

    @Override
    public final List<PocketEntity> call() {
        // Set on every row by one of the two branches below, so no stale name carries over between
        // rows.
        String name;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if its column is absent, so a schema rename fails at once instead
            // of mapping values to the wrong fields.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
            int totalSpentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSpent");
            int totalQuantityBoughtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalQuantityBought");
            int averagePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "averagePrice");
            // The list is sized to the row count. No rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                int price = cursor.getInt(priceIndex);
                int quantity = cursor.getInt(quantityIndex);
                int totalSpent = cursor.getInt(totalSpentIndex);
                int totalQuantityBought = cursor.getInt(totalQuantityBoughtIndex);
                int averagePrice = cursor.getInt(averagePriceIndex);
                // The constructor takes name last, after the five ints, not in column order.
                arrayList.add(new PocketEntity(id, price, quantity, totalSpent, totalQuantityBought, averagePrice, name));
            }
            // Typed as a raw ArrayList but holds only PocketEntity values, which matches the
            // declared return type.
            return arrayList;
        } finally {
            // The cursor is closed even when a column read throws.
            cursor.close();
        }
    }
}
