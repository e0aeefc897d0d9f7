/*
 * Writes WeaponEntity objects into the weapons table with an insert-or-replace statement, binding
 * each entity's fields to its eight parameters.
 */
package app.data;

import app.game.entity.WeaponEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WeaponInsertionAdapter extends EntityInsertionAdapter<WeaponEntity> {
    public WeaponInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 does not bind the literal key
        // 0. OR REPLACE overwrites a row whose key conflicts instead of failing.
        return "INSERT OR REPLACE INTO `weapons` (`id`,`name`,`type`,`price`,`maxAmount`,`amount`,`damage`,`premium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, WeaponEntity weaponEntity) {
        // Positions 1 to 8 must follow the column list order in createQuery, starting with id.
        statement.bindLong(1, weaponEntity.id);
        String name = weaponEntity.name;
        // Nullable text fields go through bindNull; the int fields are bound directly as longs.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        String type = weaponEntity.type;
        if (type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, type);
        }
        statement.bindLong(4, weaponEntity.price);
        statement.bindLong(5, weaponEntity.maxAmount);
        statement.bindLong(6, weaponEntity.amount);
        statement.bindLong(7, weaponEntity.damage);
        statement.bindLong(8, weaponEntity.premium);
    }
}
