/*
 * Builds the statement that rewrites every column of the pocket row whose id matches. OR ABORT
 * makes a constraint violation stop this statement, undo its changes and raise an error to the
 * caller's transaction.
 */
package app.data;

import app.game.entity.PocketEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class PocketUpdateAdapter extends EntityDeletionOrUpdateAdapter<PocketEntity> {
    public PocketUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `pocket` SET `id` = ?,`name` = ?,`price` = ?,`quantity` = ?,`totalSpent` = ?,`totalQuantityBought` = ?,`averagePrice` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, PocketEntity value) {
        // Indexes 1 to 7 follow the SET list in createQuery().
        stmt.bindLong(1, value.id);

        // A null name writes SQL NULL into the row.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        stmt.bindLong(3, value.price);
        stmt.bindLong(4, value.quantity);
        stmt.bindLong(5, value.totalSpent);
        stmt.bindLong(6, value.totalQuantityBought);
        stmt.bindLong(7, value.averagePrice);
        // Index 8 fills the WHERE clause. Index 1 sets the same id, so the row keeps its key while
        // it is rewritten.
        stmt.bindLong(8, value.id);
    }
}
