/*
 * Deletes one shipping row per entity, matched by id alone. The entity's other fields are ignored.
 */
package app.data;

import app.game.entity.ShippingEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShippingEntity> {
    public ShippingDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ShippingEntity entity) {
        // Fills the single placeholder in the WHERE clause.
        statement.bindLong(1, entity.id);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `shipping` WHERE `id` = ?";
    }
}
