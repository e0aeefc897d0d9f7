/*
 * Supplies Room with the SQL and binding that delete one property row by its id; PropertyDaoImpl
 * constructs it but keeps no reference to it.
 */
package app.data;

import app.game.entity.PropertyEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PropertyDeleteAdapter extends EntityDeletionOrUpdateAdapter<PropertyEntity> {

    public PropertyDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "DELETE FROM `property` WHERE `id` = ?";
    }

    // Binds the entity's id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, PropertyEntity item) {
        // Only the id is bound, so all other fields are ignored; an id with no matching row
        // deletes nothing.
        statement.bindLong(1, item.id);
    }
}
