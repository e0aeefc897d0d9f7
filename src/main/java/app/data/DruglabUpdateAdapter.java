/*
 * Supplies the UPDATE statement and bindings that UpdateDruglabCallable runs through handle() to
 * rewrite all nine columns of one druglab row matched by id. OR ABORT makes a constraint violation
 * throw, which skips setTransactionSuccessful so the surrounding transaction is not committed.
 */
package app.data;

import app.game.entity.DruglabEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DruglabUpdateAdapter extends EntityDeletionOrUpdateAdapter<DruglabEntity> {

    public DruglabUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    // SQL executed by this adapter
    @Override public final String createQuery() {
        return "UPDATE OR ABORT `druglab` SET `id` = ?,`druglabName` = ?,`druglabPrice` = ?,`druglabUpgradePrice` = ?,`druglabLevel` = ?,`druglabProductAmount` = ?,`druglabLifestyle` = ?,`druglabRespect` = ?,`druglabPremium` = ? WHERE `id` = ?";
    }

    // Binds the entity's columns and the WHERE id to the statement
    @Override public final void bind(SupportSQLiteStatement statement, DruglabEntity value) {
        // Parameter 1 writes the same id that parameter 10 matches on, so the row's id never
        // changes.
        statement.bindLong(1, value.id);
        String name = value.druglabName;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }

        statement.bindLong(3, value.druglabPrice);
        statement.bindLong(4, value.druglabUpgradePrice);
        statement.bindLong(5, value.druglabLevel);
        // Product amount is bound at 6, between level and lifestyle, matching the SET list order.
        statement.bindLong(6, value.druglabProductAmount);
        statement.bindLong(7, value.druglabLifestyle);
        statement.bindLong(8, value.druglabRespect);
        statement.bindLong(9, value.druglabPremium);
        // If no row holds this id, the update changes nothing and raises no error.
        statement.bindLong(10, value.id);
    }

}
