/*
 * Deletes one shipping-item row matched on its id: bind fills the single placeholder from item.id
 * and reads no other field of the entity.
 */
package app.data;

import app.game.entity.ShippingItemsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShippingItemsEntity> {
   @Override
   public final String createQuery() {
      return "DELETE FROM `shippingItems` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, ShippingItemsEntity item) {
      statement.bindLong(1, item.id);
   }

   public ShippingItemDeleteAdapter(RoomDatabase db) {
      super(db);
   }
}
