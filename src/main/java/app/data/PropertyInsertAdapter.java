package app.data;

import app.game.entity.PropertyEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PropertyInsertAdapter extends EntityInsertionAdapter<PropertyEntity> {
   public PropertyInsertAdapter(RoomDatabase database) {
      super(database);
   }

   // SQL executed by this adapter
   @Override public final String createQuery() {
      // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing.
      // nullif(?, 0) stores an id of 0 as NULL.
      return "INSERT OR REPLACE INTO `property` (`id`,`propertyName`,`propertyPrice`,`propertyUpgradePrice`,`propertyLevel`,`propertyLifestyle`,`propertyRespect`,`propertyPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
   }

   // Binds the entity's columns to the statement
   @Override public final void bind(SupportSQLiteStatement statement, PropertyEntity value) {
      // Bind indexes 1 to 8 follow the column list in createQuery(), so reordering either side mismatches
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
