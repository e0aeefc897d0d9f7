/*
 * Gives Room the update statement for one business row, keyed by id, and binds the entity so every
 * column is rewritten with the entity's values.
 */
package app.data;

import app.game.entity.BusinessEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BusinessUpdateAdapter extends EntityDeletionOrUpdateAdapter<BusinessEntity> {
   public BusinessUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR ABORT, a constraint violation stops this statement and undoes its changes. The
      // thrown error then skips setTransactionSuccessful in the caller, so endTransaction rolls
      // back.
      return "UPDATE OR ABORT `business` SET `id` = ?,`businessName` = ?,`businessPrice` = ?,`businessUpgradePrice` = ?,`businessIncome` = ?,`businessLevel` = ?,`businessLifestyle` = ?,`businessRespect` = ?,`businessDays` = ?,`businessPremium` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, BusinessEntity entity) {
      stmt.bindLong(1, entity.id);
      String name = entity.businessName;
      if (name == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, name);
      }
      stmt.bindLong(3, entity.businessPrice);
      stmt.bindLong(4, entity.businessUpgradePrice);
      stmt.bindLong(5, entity.businessIncome);
      stmt.bindLong(6, entity.businessLevel);
      stmt.bindLong(7, entity.businessLifestyle);
      stmt.bindLong(8, entity.businessRespect);
      stmt.bindLong(9, entity.businessDays);
      stmt.bindLong(10, entity.businessPremium);
      // Placeholder 11 is the WHERE key and repeats entity.id, so SET id = ? writes the same value
      // back. For example, an entity with id 7 changes only the row with id 7.
      stmt.bindLong(11, entity.id);
   }
}
