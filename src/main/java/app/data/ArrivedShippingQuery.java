/*
 * Executes the bound statement against the DAO's database and turns every row into a
 * ShippingEntity, keeping cursor order. It finds all nine column positions by name first, then
 * builds one entity per row in a single expression.
 */
package app.data;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import app.game.entity.ShippingEntity;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

/**
 * Loads every row the bound statement returns as shipping entities. Only finalize releases the
 * statement, so call can run more than once on it.
 */
public final class ArrivedShippingQuery implements Callable {
   /**
    * Runs as bound on every call; nothing here rebinds its arguments.
    */
   public final RoomSQLiteQuery statement;
   /**
    * Only its database is used.
    */
   public final ShippingDaoImpl dao;

   public ArrivedShippingQuery(ShippingDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // Passing null as the last argument runs the query without a cancellation signal.
      final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
      try {
         // Indexes are resolved once, before the loop. A missing column throws here, before any
         // row is read.
         final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         final int shipperNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shipperName");
         final int shippingProductNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shippingProductName");
         final int fromCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromCity");
         final int toCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toCity");
         final int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
         final int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantity");
         final int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "daysLeft");
         final int successIndex = CursorUtil.getColumnIndexOrThrow(cursor, "success");
         // Presized to the row count. No rows gives an empty list, never null.
         final List list = new ArrayList(cursor.getCount());

         // moveToNext starts before the first row, so each pass reads exactly one row. Arguments
         // follow the constructor's order: id, the four text columns, then price, quantity,
         // daysLeft and success.
         while(cursor.moveToNext()) {
            // Text columns turn SQL NULL into Java null. success is stored as an integer, and any
            // nonzero value reads as true.
            list.add(new ShippingEntity(cursor.getInt(idIndex), cursor.isNull(shipperNameIndex) ? null : cursor.getString(shipperNameIndex), cursor.isNull(shippingProductNameIndex) ? null : cursor.getString(shippingProductNameIndex), cursor.isNull(fromCityIndex) ? null : cursor.getString(fromCityIndex), cursor.isNull(toCityIndex) ? null : cursor.getString(toCityIndex), cursor.getInt(priceIndex), cursor.getInt(quantityIndex), cursor.getInt(daysLeftIndex), cursor.getInt(successIndex) != 0));
         }

         return list;
      } finally {
         // The finally block closes the cursor even if a lookup or a row mapping throws.
         cursor.close();
      }
   }

   @Override
   public final void finalize() {
      // Releases the statement only when the garbage collector finalizes this query.
      this.statement.release();
   }
}
