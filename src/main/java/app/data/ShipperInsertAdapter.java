package app.data;

import app.game.entity.ShipperEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShipperInsertAdapter extends EntityInsertionAdapter<ShipperEntity> {
    public ShipperInsertAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        // OR REPLACE overwrites a conflicting row. An id of 0 is stored as NULL through nullif(?,
        // 0).
        return "INSERT OR REPLACE INTO `shippers` (`id`,`name`,`costModifier`) VALUES (nullif(?, 0),?,?)";
    }

    // Binds the entity's columns to the statement
    @Override public final void bind(SupportSQLiteStatement statement, ShipperEntity value) {
        // Bind order 1 to 3 must match the column list in createQuery().
        statement.bindLong(1, value.id);
        String name = value.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2 ,name);
        }
        statement.bindLong(3, value.costModifier);
    }
}
