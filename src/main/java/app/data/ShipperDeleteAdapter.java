/*
 * Supplies Room with the SQL and binding that delete one shipper row by its id; ShipperDaoImpl
 * constructs it but keeps no reference to it.
 */
package app.data;

import app.game.entity.ShipperEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShipperDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShipperEntity> {

    public ShipperDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "DELETE FROM `shippers` WHERE `id` = ?";
    }

    // Binds the entity's id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, ShipperEntity item) {
        // Only the id is bound, so name and costModifier are ignored; an id with no matching row
        // deletes nothing.
        statement.bindLong(1, item.id);
    }
}
