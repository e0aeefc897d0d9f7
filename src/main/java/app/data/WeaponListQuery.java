package app.data;

import android.database.Cursor;

import app.game.entity.WeaponEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a WeaponEntity. Only name and type may be null.
 */
public final class WeaponListQuery implements Callable<List<WeaponEntity>> {
    public final WeaponDaoImpl dao;
    public final n1.w_2 statement;

    /**
     * This runs only on collection, not after call(), so repeated calls reuse the same statement.
     */
    @Override
    public final void finalize() {
        this.statement.e();
    }

    public WeaponListQuery(WeaponDaoImpl weaponDaoImpl, n1.w_2 statement) {
        this.dao = weaponDaoImpl;
        this.statement = statement;
    }

    @Override
    public final List<WeaponEntity> call() {
        String type;
        String name;
        Cursor cursor = androidx.appcompat.widget.o_2.m(this.dao.database, this.statement);
        try {
            int idIndex = k4.a_2.e(cursor, "id");
            int nameIndex = k4.a_2.e(cursor, "name");
            int typeIndex = k4.a_2.e(cursor, "type");
            int priceIndex = k4.a_2.e(cursor, "price");
            int maxAmountIndex = k4.a_2.e(cursor, "maxAmount");
            int amountIndex = k4.a_2.e(cursor, "amount");
            int damageIndex = k4.a_2.e(cursor, "damage");
            int premiumIndex = k4.a_2.e(cursor, "premium");
            // The list is sized to the row count. An empty table yields an empty list.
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
                arrayList.add(new WeaponEntity(id, name, type, cursor.getInt(priceIndex), cursor.getInt(maxAmountIndex), cursor.getInt(amountIndex), cursor.getInt(damageIndex), cursor.getInt(premiumIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if a read throws partway through.
            cursor.close();
        }
    }
}
