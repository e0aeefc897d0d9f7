/*
 * Supplies Room with the SQL and binding to delete one business row, matched only by its id. No
 * other field of the entity is read.
 */
package app.data;

import app.game.entity.BusinessEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BusinessDeleteAdapter extends EntityDeletionOrUpdateAdapter<BusinessEntity> {
   public BusinessDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `business` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, BusinessEntity entity) {
      stmt.bindLong(1, entity.id);
   }
}
