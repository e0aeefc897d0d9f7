/*
 * Binds a WeaponEntity's id into a single-parameter DELETE on the weapons table, through Room's
 * shared-statement adapter.
 */
package app.data;

import app.game.entity.WeaponEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WeaponDeletionAdapter extends EntityDeletionOrUpdateAdapter<WeaponEntity> {
    public WeaponDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `weapons` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, WeaponEntity entity) {
        // Only the id is bound; the entity's other fields play no part in which row is deleted.
        statement.bindLong(1, entity.id);
    }
}
