package app.data;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import app.game.entity.LoanEntity;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

/**
 * Loads every loan row the bound statement returns. Only finalize releases the statement, so call
 * can repeat.
 */
public final class LoanListQuery implements Callable {
   public final RoomSQLiteQuery statement;
   public final LoanDaoImpl database;

   public LoanListQuery(LoanDaoImpl database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      final Cursor query = DBUtil.query(this.database.database, this.statement, false, null);
      try {
         final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
         final int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
         final int rateIndex = CursorUtil.getColumnIndexOrThrow(query, "rate");
         final int daysIndex = CursorUtil.getColumnIndexOrThrow(query, "days");
         final int debtIndex = CursorUtil.getColumnIndexOrThrow(query, "debt");
         // This column is spelled all lower case here. The lookup must match the schema spelling
         // exactly, or it throws.
         final int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(query, "daysleft");
         final int teachAmountIndex = CursorUtil.getColumnIndexOrThrow(query, "teachAmount");
         final List list = new ArrayList(query.getCount());

         while(query.moveToNext()) {
            // Constructor order differs from column order: name is passed last, and SQL NULL
            // becomes null.
            list.add(new LoanEntity(query.getInt(idIndex), query.getInt(rateIndex), query.getInt(daysIndex), query.getInt(debtIndex), query.getInt(daysLeftIndex), query.getInt(teachAmountIndex), query.isNull(nameIndex) ? null : query.getString(nameIndex)));
         }

         return list;
      } finally {
         query.close();
      }
   }

   @Override
   public final void finalize() {
      this.statement.release();
   }
}
