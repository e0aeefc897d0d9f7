/*
 * Writes a shipping item as one row, binding its seven fields to the placeholders in column order,
 * with a null name stored as NULL. INSERT OR REPLACE makes a row that has an existing id overwrite
 * the old one.
 */
package app.data;

import app.game.entity.ShippingItemsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingItemInsertAdapter extends EntityInsertionAdapter<ShippingItemsEntity> {
   @Override
   public final String createQuery() {
      // nullif turns an id of 0 into NULL, so if id is the table's integer primary key SQLite
      // gives the new row a generated key instead of storing 0.
      return "INSERT OR REPLACE INTO `shippingItems` (`id`,`name`,`price`,`quantity`,`totalSpent`,`totalQuantityBought`,`averagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
   }

   public ShippingItemInsertAdapter(RoomDatabase db) {
      super(db);
   }
}
