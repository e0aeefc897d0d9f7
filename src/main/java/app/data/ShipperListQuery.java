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
public final class ShipperListQuery implements Callable {
   public final RoomSQLiteQuery statement;
   public final ShippingDaoImpl database;

   public ShipperListQuery(ShippingDaoImpl database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      final Cursor query = DBUtil.query(this.database.database, this.statement, false, null);
      try {
         // Indexes are resolved once, before the loop. A missing column throws here, before any
         // row is read.
         final int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
         final int shipperNameIndex = CursorUtil.getColumnIndexOrThrow(query, "shipperName");
         final int shippingProductNameIndex = CursorUtil.getColumnIndexOrThrow(query, "shippingProductName");
         final int fromCityIndex = CursorUtil.getColumnIndexOrThrow(query, "fromCity");
         final int toCityIndex = CursorUtil.getColumnIndexOrThrow(query, "toCity");
         final int priceIndex = CursorUtil.getColumnIndexOrThrow(query, "price");
         final int quantityIndex = CursorUtil.getColumnIndexOrThrow(query, "quantity");
         final int daysLeftIndex = CursorUtil.getColumnIndexOrThrow(query, "daysLeft");
         final int successIndex = CursorUtil.getColumnIndexOrThrow(query, "success");
         // Presized to the row count. No rows gives an empty list, never null.
         final List list = new ArrayList(query.getCount());

         while(query.moveToNext()) {
            // Text columns turn SQL NULL into Java null. success is stored as an integer, and any
            // nonzero value reads as true.
            list.add(new ShippingEntity(query.getInt(idIndex), query.isNull(shipperNameIndex) ? null : query.getString(shipperNameIndex), query.isNull(shippingProductNameIndex) ? null : query.getString(shippingProductNameIndex), query.isNull(fromCityIndex) ? null : query.getString(fromCityIndex), query.isNull(toCityIndex) ? null : query.getString(toCityIndex), query.getInt(priceIndex), query.getInt(quantityIndex), query.getInt(daysLeftIndex), query.getInt(successIndex) != 0));
         }

         return list;
      } finally {
         // The finally block closes the cursor even if a lookup or a row mapping throws.
         query.close();
      }
   }

   @Override
   public final void finalize() {
      this.statement.release();
   }
}
