/*
 * Builds the statement that inserts one pocket per call, with fields bound in column order. nullif
 * stores an id of 0 as NULL, so 0 marks a pocket without an id of its own. OR REPLACE first
 * removes any row that conflicts on a unique key, such as one with the same id.
 */
package app.data;

import app.game.entity.PocketEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("JavadocBlankLines")
public final class PocketInsertAdapter extends EntityInsertionAdapter<PocketEntity> {

    public PocketInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `pocket` (`id`,`name`,`price`,`quantity`,`totalSpent`,`totalQuantityBought`,`averagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, PocketEntity value) {
        // Binding indexes start at 1 and must follow the column order in createQuery().
        stmt.bindLong(1, value.id);

        // A null name is bound as SQL NULL, so every placeholder still gets a value.
        if (value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }

        // The int fields widen to long for bindLong. Indexes 3 to 7 must match price through
        // averagePrice in createQuery().
        stmt.bindLong(3, value.price);
        stmt.bindLong(4, value.quantity);
        stmt.bindLong(5, value.totalSpent);
        stmt.bindLong(6, value.totalQuantityBought);
        stmt.bindLong(7, value.averagePrice);
    }
}
