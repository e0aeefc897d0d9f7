/*
 * Maps rows of a bound products query into ProductEntity objects for the LiveData built by
 * ProductDaoImpl.getVaultItemsByCity. That query keeps only the rows of one city whose vault is
 * above zero. Each invalidation of the products table can rerun call(), which opens a cursor,
 * reads it fully and closes it, reusing the same statement every time. The city bound before
 * construction stays the same between runs.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.game.entity.ProductEntity;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads the products of a city that still have stock in the vault.
public final class VaultProductsCallable implements Callable {
   /**
    * The bound query this callable reads. It is kept for the callable's whole life, and release() runs
    * only from finalize.
    */
   public final RoomSQLiteQuery statement;
   /**
    * Used only to reach the DAO's database when each cursor is opened.
    */
   public final ProductDaoImpl productDao;

   public VaultProductsCallable(ProductDaoImpl productDao, RoomSQLiteQuery statement) {
      this.productDao = productDao;
      this.statement = statement;
   }

   /**
    * Each run builds a new list, so a later run does not change results already handed to
    * observers.
    */
   @Override
   public final Object call() {
      final Cursor _cursor = DBUtil.query(productDao.database, statement, false, null);
      try {
         // Column positions come from the cursor's column names. getColumnIndexOrThrow fails fast
         // if any of the eleven is missing.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "minPrice");
         final int _cursorIndexOfMaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPrice");
         final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
         final int _cursorIndexOfLastPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPrice");
         final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
         final int _cursorIndexOfVault = CursorUtil.getColumnIndexOrThrow(_cursor, "vault");
         final int _cursorIndexOfRumor = CursorUtil.getColumnIndexOrThrow(_cursor, "rumor");
         final int _cursorIndexOfAveragePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePrice");
         // Capacity equals the row count, so a city with no vault rows gives an empty list.
         final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCity = _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final int _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
            final int _tmpMaxPrice = _cursor.getInt(_cursorIndexOfMaxPrice);
            final int _tmpCurrentPrice = _cursor.getInt(_cursorIndexOfCurrentPrice);
            final int _tmpLastPrice = _cursor.getInt(_cursorIndexOfLastPrice);
            final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            // For rows returned by this query, vault is above 0 because of the SQL filter.
            final int _tmpVault = _cursor.getInt(_cursorIndexOfVault);
            final int _tmpRumor = _cursor.getInt(_cursorIndexOfRumor);
            final int _tmpAveragePrice = _cursor.getInt(_cursorIndexOfAveragePrice);
            // Constructor order is id, city and name, then minPrice through averagePrice as read
            // above.
            _result.add(new ProductEntity(_tmpId, _tmpCity, _tmpName, _tmpMinPrice, _tmpMaxPrice, _tmpCurrentPrice, _tmpLastPrice, _tmpQuantity, _tmpVault, _tmpRumor, _tmpAveragePrice));
         }
         return _result;
      } finally {
         _cursor.close();
      }
   }

   /**
    * Called by the garbage collector, not by Room, so the statement stays checked out for as long
    * as this object lives.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }
}
