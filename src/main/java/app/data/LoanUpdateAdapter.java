/*
 * Builds the statement that overwrites every column of the loan row with a matching id. OR ABORT
 * makes a constraint violation stop this statement, undo its changes and raise an error, which the
 * caller's transaction then sees.
 */
package app.data;

import app.game.entity.LoanEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class LoanUpdateAdapter extends EntityDeletionOrUpdateAdapter<LoanEntity> {
    public LoanUpdateAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `loans` SET `id` = ?,`name` = ?,`rate` = ?,`days` = ?,`debt` = ?,`daysleft` = ?,`teachAmount` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LoanEntity value) {
        // Indexes 1 to 7 follow the SET list in createQuery() and must keep its order.
        stmt.bindLong(1, value.id);

        // A null name writes SQL NULL into the row.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        stmt.bindLong(3, value.rate);
        stmt.bindLong(4, value.days);
        stmt.bindLong(5, value.debt);
        stmt.bindLong(6, value.daysLeft);
        stmt.bindLong(7, value.teachAmount);
        // Index 8 fills the WHERE clause. Index 1 sets the same id, so the row keeps its key.
        stmt.bindLong(8, value.id);
    }
}
