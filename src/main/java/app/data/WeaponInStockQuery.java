/*
 * Runs a weapon query bound into a RoomSQLiteQuery against WeaponDaoImpl's database and returns
 * one WeaponEntity per row. call() resolves eight column indexes before reading, then loops with
 * moveToNext. It copies name and type as nullable strings and reads the other five columns as
 * ints, and it closes the cursor in finally. Which rows come back depends only on the SQL the
 * caller put in the statement.
 */
package app.data;

import android.database.Cursor;

import app.game.entity.WeaponEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps every row to a WeaponEntity. Only name and type may be null.
 */
public final class WeaponInStockQuery implements Callable<List<WeaponEntity>> {
    public final WeaponDaoImpl dao;
    public final RoomSQLiteQuery statement;

    /**
     * This runs only on collection, not after call(), so repeated calls reuse the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public WeaponInStockQuery(WeaponDaoImpl weaponDaoImpl, RoomSQLiteQuery statement) {
        this.dao = weaponDaoImpl;
        this.statement = statement;
    }

    @Override
    public final List<WeaponEntity> call() {
        // Declared outside the loop and reset at the top of each pass, whereas name is assigned by
        // both branches of its null check.
        String type;
        String name;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws if its column is missing, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int maxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxAmount");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int damageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "damage");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            // The list is sized to the row count. No matching rows yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (true) {
                // type is reset before each row, so a NULL type column cannot carry over the
                // previous row's value.
                type = null;
                if (!cursor.moveToNext()) {
                    break;
                }
                int id = cursor.getInt(idIndex);
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                if (!cursor.isNull(typeIndex)) {
                    type = cursor.getString(typeIndex);
                }
                // The constructor order is id, name, type, price, maxAmount, amount, damage,
                // premium, the same as the lookups above. Swapping two of the int reads would
                // compile without error.
                arrayList.add(new WeaponEntity(id, name, type, cursor.getInt(priceIndex), cursor.getInt(maxAmountIndex), cursor.getInt(amountIndex), cursor.getInt(damageIndex), cursor.getInt(premiumIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if a read throws partway through.
            cursor.close();
        }
    }
}
