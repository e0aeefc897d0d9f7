package app.data;

import app.game.entity.ProductEntity;

import n1.h_2;
import n1.u_2;

import s1.f_2;

public final class ProductDeleteAdapter extends h_2 {
   public ProductDeleteAdapter(u_2 database) {
      super(database, 0);
   }

   @Override
   public final String b() {
      return "DELETE FROM `products` WHERE `id` = ?";
   }

   @Override
   public final void d(f_2 stmt, Object userObj) {
      // Binds the id alone. No other product field takes part in the delete.
      stmt.bindLong(1, ((ProductEntity) userObj).id);
   }
}
