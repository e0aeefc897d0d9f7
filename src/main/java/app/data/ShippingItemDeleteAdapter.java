package app.data;

import app.game.entity.ShippingItemsEntity;
import persistence.Database;
import persistence.StatementAdapter;
import sqlite.Statement;

public final class ShippingItemDeleteAdapter extends StatementAdapter {
   @Override
   public final String createQuery() {
      // Only the id is bound and all other fields are ignored. An id with no matching row deletes
      // nothing.
      return "DELETE FROM `shippingItems` WHERE `id` = ?";
   }

   @Override
   public final void bind(Statement statement, Object item) {
      statement.bindLong(1, ((ShippingItemsEntity)item).id);
   }

   public ShippingItemDeleteAdapter(Database db) {
      super(db, 0);
   }
}
