/*
 * Builds the statement that deletes one loan, matching on its id alone. No other field of the
 * entity it is given is read.
 */
package app.data;

import app.game.entity.LoanEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class LoanDeleteAdapter extends EntityDeletionOrUpdateAdapter<LoanEntity> {
    public LoanDeleteAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `loans` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LoanEntity value) {
        // Only the id is bound. If no row has that id, nothing is deleted.
        stmt.bindLong(1, value.id);
    }
}
