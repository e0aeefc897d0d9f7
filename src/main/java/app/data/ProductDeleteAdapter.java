/*
 * Supplies Room with the SQL and binding to delete one product row by id. Only entity.id is bound,
 * so the entity's other fields play no part.
 */
package app.data;

import app.game.entity.ProductEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductDeleteAdapter extends EntityDeletionOrUpdateAdapter<ProductEntity> {
   public ProductDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `products` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, ProductEntity entity) {
      stmt.bindLong(1, entity.id);
   }
}
