package app.data;

import app.game.entity.BusinessEntity;

import n1.h_2;
import n1.u_2;

import s1.f_2;

public final class BusinessDeleteAdapter extends h_2 {
   public BusinessDeleteAdapter(u_2 database) {
      super(database, 0);
   }

   @Override
   public final String b() {
      return "DELETE FROM `business` WHERE `id` = ?";
   }

   @Override
   public final void d(f_2 stmt, Object userObj) {
      // Only the id is bound. Every other field of the entity is ignored.
      stmt.bindLong(1, ((BusinessEntity) userObj).id);
   }
}
