/*
 * Supplies the UPDATE statement and bindings that UpdatePropertyCallable runs via handle() to
 * rewrite all eight columns of one property row matched by id. OR ABORT turns a constraint
 * violation into an exception, so the calling transaction is not marked successful.
 */
package app.data;

import app.game.entity.PropertyEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PropertyUpdateAdapter extends EntityDeletionOrUpdateAdapter<PropertyEntity> {

    public PropertyUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "UPDATE OR ABORT `property` SET `id` = ?,`propertyName` = ?,`propertyPrice` = ?,`propertyUpgradePrice` = ?,`propertyLevel` = ?,`propertyLifestyle` = ?,`propertyRespect` = ?,`propertyPremium` = ? WHERE `id` = ?";
    }

    // Binds the entity's columns and the WHERE id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, PropertyEntity value) {
        // Parameter 1 writes back the same id that parameter 9 matches on, so the id never
        // changes.
        statement.bindLong(1, value.id);
        String name = value.propertyName;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }

        statement.bindLong(3, value.propertyPrice);
        statement.bindLong(4, value.propertyUpgradePrice);
        statement.bindLong(5, value.propertyLevel);
        statement.bindLong(6, value.propertyLifestyle);
        statement.bindLong(7, value.propertyRespect);
        statement.bindLong(8, value.propertyPremium);
        // If no row holds this id, nothing is updated and no error is raised.
        statement.bindLong(9, value.id);
    }
}
