package app.data;

import app.game.entity.PropertyEntity;
import n1.h_2;
import n1.u_2;
import s1.f_2;

public final class PropertyInsertAdapter extends h_2 {
   public PropertyInsertAdapter(u_2 database) {
      super(database, 1);
   }

   // SQL executed by this adapter
   @Override public final String b() {
      // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing.
      // nullif(?, 0) stores an id of 0 as NULL.
      return "INSERT OR REPLACE INTO `property` (`id`,`propertyName`,`propertyPrice`,`propertyUpgradePrice`,`propertyLevel`,`propertyLifestyle`,`propertyRespect`,`propertyPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   // Binds the entity's columns to the statement
   @Override public final void d(f_2 statement, Object item) {
      PropertyEntity value = (PropertyEntity) item;
      // Bind indexes 1 to 8 follow the column list in b(), so reordering either side mismatches
      // columns.
      statement.bindLong(1, value.id);
      String name = value.propertyName;
      if (name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, name);
      }

      statement.bindLong(3, value.propertyPrice);
      statement.bindLong(4, value.propertyUpgradePrice);
      statement.bindLong(5, value.propertyLevel);
      statement.bindLong(6, value.propertyLifestyle);
      statement.bindLong(7, value.propertyRespect);
      statement.bindLong(8, value.propertyPremium);
   }
}
