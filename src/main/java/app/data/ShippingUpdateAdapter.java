/*
 * Rewrites every column of the shipping row whose id matches the entity's id. The query has ten
 * placeholders, and the last one selects the row.
 */
package app.data;

import app.game.entity.ShippingEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShippingEntity> {
    public ShippingUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ShippingEntity shippingEntity) {
        // Parameters 1 to 9 fill the SET list in column order, so an entity with id 7 writes id 7
        // back onto its own row.
        statement.bindLong(1, shippingEntity.id);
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
        statement.bindLong(9, shippingEntity.success ? 1L : 0L);
        // The same id is bound again for WHERE `id` = ?. This means the id cannot be changed
        // through this update, and an entity whose id has no row updates nothing.
        statement.bindLong(10, shippingEntity.id);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation undo only this statement and raise an error.
        // Earlier changes in the surrounding transaction stay in place.
        return "UPDATE OR ABORT `shipping` SET `id` = ?,`shipperName` = ?,`shippingProductName` = ?,`fromCity` = ?,`toCity` = ?,`price` = ?,`quantity` = ?,`daysLeft` = ?,`success` = ? WHERE `id` = ?";
    }
}
