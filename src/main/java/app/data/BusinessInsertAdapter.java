/*
 * Gives Room the insert-or-replace statement for business rows and binds an entity's ten fields to
 * its ten placeholders, id first.
 */
package app.data;

import app.game.entity.BusinessEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BusinessInsertAdapter extends EntityInsertionAdapter<BusinessEntity> {
   public BusinessInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores a bound id of 0 as NULL, which lets SQLite choose the key when id is
      // an integer primary key. OR REPLACE makes an insert with an existing id overwrite that row.
      return "INSERT OR REPLACE INTO `business` (`id`,`businessName`,`businessPrice`,`businessUpgradePrice`,`businessIncome`,`businessLevel`,`businessLifestyle`,`businessRespect`,`businessDays`,`businessPremium`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, BusinessEntity entity) {
      // Bind indexes follow the column list in createQuery(). Reordering either side shifts every value
      // after it.
      stmt.bindLong(1, entity.id);
      String name = entity.businessName;
      // A null name is bound as SQL NULL, because bindString does not accept null.
      if(name == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, name);
      }

      stmt.bindLong(3, entity.businessPrice);
      stmt.bindLong(4, entity.businessUpgradePrice);
      stmt.bindLong(5, entity.businessIncome);
      stmt.bindLong(6, entity.businessLevel);
      stmt.bindLong(7, entity.businessLifestyle);
      stmt.bindLong(8, entity.businessRespect);
      stmt.bindLong(9, entity.businessDays);
      stmt.bindLong(10, entity.businessPremium);
   }
}
