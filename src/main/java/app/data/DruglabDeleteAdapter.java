/*
 * Supplies Room with the SQL and binding that delete one druglab row by its id; DruglabDaoImpl
 * constructs it but keeps no reference to it.
 */
package app.data;

import app.game.entity.DruglabEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DruglabDeleteAdapter extends EntityDeletionOrUpdateAdapter<DruglabEntity> {

    public DruglabDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "DELETE FROM `druglab` WHERE `id` = ?";
    }

    // Binds the entity's id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, DruglabEntity item) {
        // Only the id is bound, so all other fields are ignored; an id with no matching row
        // deletes nothing.
        statement.bindLong(1, item.id);
    }
}
