package app.data;

import android.database.Cursor;

import app.game.entity.WeaponEntity;

import java.util.concurrent.Callable;

/**
 * Reads at most one row and returns null when there is none, including a null name bound upstream.
 */
public final class WeaponByNameQuery implements Callable<WeaponEntity> {
    public final WeaponDaoImpl dao;
    public final n1.w_2 statement;

    /**
     * This runs only on collection, so the statement stays bound for repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.e();
    }

    public WeaponByNameQuery(WeaponDaoImpl weaponDaoImpl, n1.w_2 statement) {
        this.dao = weaponDaoImpl;
        this.statement = statement;
    }

    @Override
    public final WeaponEntity call() {
        String name;
        WeaponEntity weaponEntity;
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
            // moveToFirst reads the first row only. Any further rows are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // type starts as null and is overwritten only when the column holds a value.
                String type = null;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                if (!cursor.isNull(typeIndex)) {
                    type = cursor.getString(typeIndex);
                }
                weaponEntity = new WeaponEntity(id, name, type, cursor.getInt(priceIndex), cursor.getInt(maxAmountIndex), cursor.getInt(amountIndex), cursor.getInt(damageIndex), cursor.getInt(premiumIndex));
            } else {
                weaponEntity = null;
            }
            return weaponEntity;
        } finally {
            // The cursor is closed whether a row was found or not.
            cursor.close();
        }
    }
}
