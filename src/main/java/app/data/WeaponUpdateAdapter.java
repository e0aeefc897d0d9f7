/*
 * Updates a stored weapon row from a WeaponEntity, matching on id and overwriting every column.
 */
package app.data;

import app.game.entity.WeaponEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WeaponUpdateAdapter extends EntityDeletionOrUpdateAdapter<WeaponEntity> {
    public WeaponUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and back out its changes.
        // There are nine parameters: eight for SET plus the id in WHERE.
        return "UPDATE OR ABORT `weapons` SET `id` = ?,`name` = ?,`type` = ?,`price` = ?,`maxAmount` = ?,`amount` = ?,`damage` = ?,`premium` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, WeaponEntity weaponEntity) {
        // Position 1 and the WHERE position 9 both take the entity's id, so the key is set to
        // itself and the row never moves to another id.
        statement.bindLong(1, weaponEntity.id);
        String name = weaponEntity.name;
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
        // WHERE `id` = ?
        statement.bindLong(9, weaponEntity.id);
    }
}
