package app.data;

import app.game.entity.DruglabEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DruglabInsertAdapter extends EntityInsertionAdapter<DruglabEntity> {
   public DruglabInsertAdapter(RoomDatabase database) {
      super(database);
   }

   // SQL executed by this adapter
   @Override public final String createQuery() {
      // OR REPLACE overwrites a row that conflicts on a unique key. nullif(?, 0) stores an id of 0
      // as NULL.
      return "INSERT OR REPLACE INTO `druglab` (`id`,`druglabName`,`druglabPrice`,`druglabUpgradePrice`,`druglabLevel`,`druglabProductAmount`,`druglabLifestyle`,`druglabRespect`,`druglabPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   // Binds the entity's columns to the statement
   @Override public final void bind(SupportSQLiteStatement statement, DruglabEntity value) {
      // Indexes 1 to 9 must track the column order in createQuery(). Product amount sits between level and
      // lifestyle.
      statement.bindLong(1, value.id);
      String name = value.druglabName;
      if (name == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, name);
      }

      statement.bindLong(3, value.druglabPrice);
      statement.bindLong(4, value.druglabUpgradePrice);
      statement.bindLong(5, value.druglabLevel);
      statement.bindLong(6, value.druglabProductAmount);
      statement.bindLong(7, value.druglabLifestyle);
      statement.bindLong(8, value.druglabRespect);
      statement.bindLong(9, value.druglabPremium);
   }
}
