/*
 * Rewrites a stored shipping-item row from an entity, matching the row by id. The id is bound
 * twice, at 1 to set the column and at 8 for the WHERE clause, so the key stays the same; an
 * entity whose id has no row updates nothing.
 */
package app.data;

import app.game.entity.ShippingItemsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShippingItemsEntity> {
   @Override
   public final String createQuery() {
      // OR ABORT makes a constraint error cancel this statement and report the error, instead of
      // skipping the row or replacing another one.
      return "UPDATE OR ABORT `shippingItems` SET `id` = ?,`name` = ?,`price` = ?,`quantity` = ?,`totalSpent` = ?,`totalQuantityBought` = ?,`averagePrice` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, ShippingItemsEntity item) {
      statement.bindLong(1, item.id);
      String name = item.name;
      if (name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, name);
      }

      statement.bindLong(3, item.price);
      statement.bindLong(4, item.quantity);
      statement.bindLong(5, item.totalSpent);
      statement.bindLong(6, item.totalQuantityBought);
      statement.bindLong(7, item.averagePrice);
      statement.bindLong(8, item.id);
   }

   public ShippingItemUpdateAdapter(RoomDatabase db) {
      super(db);
   }
}
