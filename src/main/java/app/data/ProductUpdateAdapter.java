/*
 * Gives Room the update statement for one product row keyed by id, binding every column of the
 * entity. ProductDaoImpl.updateItems rebinds it once per item.
 */
package app.data;

import app.game.entity.ProductEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProductEntity> {
   public ProductUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // With OR ABORT, a constraint failure throws and undoes this statement. In updateItems that
      // skips setTransactionSuccessful, so the whole batch rolls back.
      return "UPDATE OR ABORT `products` SET `id` = ?,`city` = ?,`name` = ?,`minPrice` = ?,`maxPrice` = ?,`currentPrice` = ?,`lastPrice` = ?,`quantity` = ?,`vault` = ?,`rumor` = ?,`averagePrice` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, ProductEntity entity) {
      stmt.bindLong(1, entity.id);
      String city = entity.city;
      if(city == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, city);
      }

      String name = entity.name;
      if(name == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, name);
      }

      stmt.bindLong(4, entity.minPrice);
      stmt.bindLong(5, entity.maxPrice);
      stmt.bindLong(6, entity.currentPrice);
      stmt.bindLong(7, entity.lastPrice);
      stmt.bindLong(8, entity.quantity);
      stmt.bindLong(9, entity.vault);
      stmt.bindLong(10, entity.rumor);
      stmt.bindLong(11, entity.averagePrice);
      // Placeholder 12 is the WHERE id and holds the same value as placeholder 1. For example, an
      // entity with id 4 rewrites row 4 and leaves its id unchanged.
      stmt.bindLong(12, entity.id);
   }
}
