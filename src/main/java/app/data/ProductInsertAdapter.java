package app.data;

import app.game.entity.ProductEntity;

import n1.h_2;
import n1.u_2;

import s1.f_2;

public final class ProductInsertAdapter extends h_2 {
   public ProductInsertAdapter(u_2 database) {
      super(database, 1);
   }

   @Override
   public final String b() {
      // nullif(?, 0) turns an id of 0 into NULL. OR REPLACE removes a row that conflicts on a
      // unique key before the insert.
      return "INSERT OR REPLACE INTO `products` (`id`,`city`,`name`,`minPrice`,`maxPrice`,`currentPrice`,`lastPrice`,`quantity`,`vault`,`rumor`,`averagePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void d(f_2 stmt, Object userObj) {
      ProductEntity entity = (ProductEntity) userObj;
      stmt.bindLong(1, entity.id);
      // A null city or name is bound as SQL NULL instead of going through bindString.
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
   }
}
