package app.data;

import android.database.Cursor;
import dbutil.CursorHelper;
import app.game.entity.LoanEntity;
import persistence.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every loan row the bound statement returns. Only finalize releases the statement, so call
 * can repeat.
 */
public final class LoanListQuery implements Callable {
   public final Query statement;
   public final LoanDaoImpl database;

   public LoanListQuery(LoanDaoImpl database, Query statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      final Cursor query = androidx.appcompat.widget.o_2.m(this.database.database, this.statement);
      try {
         final int idIndex = CursorHelper.getColumnIndexOrThrow(query, "id");
         final int nameIndex = CursorHelper.getColumnIndexOrThrow(query, "name");
         final int rateIndex = CursorHelper.getColumnIndexOrThrow(query, "rate");
         final int daysIndex = CursorHelper.getColumnIndexOrThrow(query, "days");
         final int debtIndex = CursorHelper.getColumnIndexOrThrow(query, "debt");
         // This column is spelled all lower case here. The lookup must match the schema spelling
         // exactly, or it throws.
         final int daysLeftIndex = CursorHelper.getColumnIndexOrThrow(query, "daysleft");
         final int teachAmountIndex = CursorHelper.getColumnIndexOrThrow(query, "teachAmount");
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
