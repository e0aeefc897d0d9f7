/*
 * Supplies the UPDATE statement and bindings that rewrite a shipper's id, name and costModifier
 * for the row matched by id; OR ABORT turns a constraint violation into an exception.
 */
package app.data;

import app.game.entity.ShipperEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShipperUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShipperEntity> {

    public ShipperUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "UPDATE OR ABORT `shippers` SET `id` = ?,`name` = ?,`costModifier` = ? WHERE `id` = ?";
    }

    // Binds the entity's columns and the WHERE id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, ShipperEntity value) {
        statement.bindLong(1, value.id);
        String name = value.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        statement.bindLong(3, value.costModifier);
        // Parameter 4 is the WHERE id, the same value written at 1, so the id stays unchanged.
        statement.bindLong(4, value.id);
    }
}
