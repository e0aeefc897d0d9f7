/*
 * Gives Room the insert-or-replace statement for products and binds an entity's eleven fields to
 * its eleven placeholders in column order.
 */
package app.data;

import app.game.entity.ProductEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductInsertAdapter extends EntityInsertionAdapter<ProductEntity> {
   public ProductInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL, so SQLite can pick the key when id is an integer
      // primary key. A row with an existing id is replaced, not rejected.
      return "INSERT OR REPLACE INTO `products` (`id`,`city`,`name`,`minPrice`,`maxPrice`,`currentPrice`,`lastPrice`,`quantity`,`vault`,`rumor`,`averagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, ProductEntity entity) {
      stmt.bindLong(1, entity.id);
      String city = entity.city;
      // city and name are the only bindings that can be null. Each one becomes SQL NULL when
      // absent.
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
   }
}
