/*
 * Builds the statement that deletes one pocket row, matched on id. Every other field of the entity
 * it is given is ignored.
 */
package app.data;

import app.game.entity.PocketEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class PocketDeleteAdapter extends EntityDeletionOrUpdateAdapter<PocketEntity> {
    public PocketDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `pocket` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, PocketEntity value) {
        // Only the id is bound. An id with no row deletes nothing.
        stmt.bindLong(1, value.id);
    }
}
