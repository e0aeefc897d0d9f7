/*
 * Builds the statement that inserts one loan per call, binding the entity's fields in column
 * order. nullif turns an id of 0 into NULL, so 0 stands for a loan that has no id of its own. OR
 * REPLACE removes any existing row that conflicts on a unique key, such as the same id, before the
 * new row goes in.
 */
package app.data;

import app.game.entity.LoanEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class LoanInsertAdapter extends EntityInsertionAdapter<LoanEntity> {
    public LoanInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `loans` (`id`,`name`,`rate`,`days`,`debt`,`daysleft`,`teachAmount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, LoanEntity value) {
        // Indexes start at 1 and follow the column order in createQuery().
        stmt.bindLong(1, value.id);

        // A null name is bound as SQL NULL, so that every placeholder still gets a value.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        // The int fields are widened to long for bindLong. daysLeft fills the daysleft column at
        // index 6.
        stmt.bindLong(3, value.rate);
        stmt.bindLong(4, value.days);
        stmt.bindLong(5, value.debt);
        stmt.bindLong(6, value.daysLeft);
        stmt.bindLong(7, value.teachAmount);
    }
}
