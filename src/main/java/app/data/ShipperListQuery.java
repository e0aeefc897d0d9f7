package app.data;

import android.database.Cursor;
import dbutil.CursorHelper;
import app.game.entity.ShippingEntity;
import persistence.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads every row the bound statement returns as shipping entities. Only finalize releases the
 * statement, so call can run more than once on it.
 */
public final class ShipperListQuery implements Callable {
   public final Query statement;
   public final ShippingDaoImpl database;

   public ShipperListQuery(ShippingDaoImpl database, Query statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      final Cursor query = androidx.appcompat.widget.o_2.m(this.database.database, this.statement);
      try {
         // Indexes are resolved once, before the loop. A missing column throws here, before any
         // row is read.
         final int idIndex = CursorHelper.getColumnIndexOrThrow(query, "id");
         final int shipperNameIndex = CursorHelper.getColumnIndexOrThrow(query, "shipperName");
         final int shippingProductNameIndex = CursorHelper.getColumnIndexOrThrow(query, "shippingProductName");
         final int fromCityIndex = CursorHelper.getColumnIndexOrThrow(query, "fromCity");
         final int toCityIndex = CursorHelper.getColumnIndexOrThrow(query, "toCity");
         final int priceIndex = CursorHelper.getColumnIndexOrThrow(query, "price");
         final int quantityIndex = CursorHelper.getColumnIndexOrThrow(query, "quantity");
         final int daysLeftIndex = CursorHelper.getColumnIndexOrThrow(query, "daysLeft");
         final int successIndex = CursorHelper.getColumnIndexOrThrow(query, "success");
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
