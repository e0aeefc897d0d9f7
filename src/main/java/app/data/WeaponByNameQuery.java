/*
 * Maps the first row of a prepared weapons query into a WeaponEntity, returning null when no row
 * comes back; WeaponDaoImpl.getProductByName pairs it with a LIMIT 1 name lookup. The statement is
 * released only on finalization, and each call closes its cursor in finally.
 */
package app.data;

import android.database.Cursor;

import app.game.entity.WeaponEntity;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WeaponByNameQuery implements Callable<WeaponEntity> {
    public final WeaponDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }

    public WeaponByNameQuery(WeaponDaoImpl weaponDaoImpl, RoomSQLiteQuery statement) {
        this.dao = weaponDaoImpl;
        this.statement = statement;
    }

    @Override
    public final WeaponEntity call() {
        String name;
        WeaponEntity weaponEntity;
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All eight columns must be present in the result, or the lookup throws before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int maxAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxAmount");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int damageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "damage");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            // An empty result, such as a name matching no weapon, takes the else branch and yields
            // null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String type = null;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                // type stays null unless the column holds a value, mirroring the explicit null
                // check done for name.
                if (!cursor.isNull(typeIndex)) {
                    type = cursor.getString(typeIndex);
                }
                // Constructor order: id, name, type, price, maxAmount, amount, damage, premium.
                weaponEntity = new WeaponEntity(id, name, type, cursor.getInt(priceIndex), cursor.getInt(maxAmountIndex), cursor.getInt(amountIndex), cursor.getInt(damageIndex), cursor.getInt(premiumIndex));
            } else {
                weaponEntity = null;
            }
            return weaponEntity;
        } finally {
            cursor.close();
        }
    }
}
