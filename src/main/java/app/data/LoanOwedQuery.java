/*
 * Turns the rows of a loan query into LoanEntity objects. The DAO provides the database and the
 * statement carries the SQL and its bound arguments. call() opens a cursor, resolves every column
 * index by name before the loop, builds one entity per row and closes the cursor in finally. The
 * mapping matches LoanAllQuery, so only the statement passed in decides which loans come back.
 */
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
public final class LoanOwedQuery implements Callable {
   public final RoomSQLiteQuery statement;
   public final LoanDaoImpl dao;

   public LoanOwedQuery(LoanDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // No copy of the cursor is made and no cancellation signal is passed, so the rows are read
      // straight from the live cursor.
      final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
      try {
         final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         final int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
         final int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
         final int debtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "debt");
         // This column is spelled all lower case here. The lookup must match the schema spelling
         // exactly, or it throws.
         final int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysleft");
         final int teachAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teachAmount");
         // Sized to the row count so adding never regrows it. An empty result gives an empty list,
         // never null, and because the list is raw its elements are untyped to callers.
         final List list = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            // Constructor order differs from column order: name is passed last, and SQL NULL
            // becomes null.
            list.add(new LoanEntity(cursor.getInt(idIndex), cursor.getInt(rateIndex), cursor.getInt(daysIndex), cursor.getInt(debtIndex), cursor.getInt(daysLeftIndex), cursor.getInt(teachAmountIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex)));
         }

         // Returned as Object because the class implements raw Callable, so the caller must cast
         // the result.
         return list;
      } finally {
         cursor.close();
      }
   }

   @Override
   public final void finalize() {
      this.statement.release();
   }
}
