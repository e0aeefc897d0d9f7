/*
 * Writes shipping entities as full rows, and INSERT OR REPLACE overwrites any existing row that
 * has the same id.
 */
package app.data;

import app.game.entity.ShippingEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingInsertAdapter extends EntityInsertionAdapter<ShippingEntity> {
    public ShippingInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ShippingEntity shippingEntity) {
        // This value goes into nullif(?, 0), so an id of 0 is stored as NULL, which lets SQLite
        // assign a fresh key when id is an integer primary key. Any other id replaces the row that
        // holds it.
        statement.bindLong(1, shippingEntity.id);
        // Placeholders 2 to 9 follow the column order in createQuery. Changing the order on one
        // side without the other puts values into the wrong columns.
        if (shippingEntity.shipperName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, shippingEntity.shipperName);
        }
        if (shippingEntity.shippingProductName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, shippingEntity.shippingProductName);
        }
        if (shippingEntity.fromCity == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, shippingEntity.fromCity);
        }
        if (shippingEntity.toCity == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, shippingEntity.toCity);
        }
        statement.bindLong(6, shippingEntity.price);
        statement.bindLong(7, shippingEntity.quantity);
        statement.bindLong(8, shippingEntity.daysLeft);
        // success is stored as 1 or 0.
        statement.bindLong(9, shippingEntity.success ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `shipping` (`id`,`shipperName`,`shippingProductName`,`fromCity`,`toCity`,`price`,`quantity`,`daysLeft`,`success`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }
}
