/*
 * Turns every row of a products query into a ProductEntity list, which ProductDaoImpl.getAllItems
 * runs either directly or through Room's coroutine executor. The callable opens a cursor on the
 * DAO's database with the statement it was given and maps each row column by column. When it
 * finishes it closes the cursor and releases the statement. getAllItems acquires a fresh statement
 * and builds a new callable on each call.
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

/**
 * Holds the DAO only to reach its database. The statement's SQL and bindings come from the caller.
 */
public final class AllProductsCallable implements Callable {
  public final RoomSQLiteQuery statement;
  public final ProductDaoImpl productDao;
  public AllProductsCallable(ProductDaoImpl productDao, final RoomSQLiteQuery statement) {
    this.productDao = productDao;
    this.statement = statement;
  }

  /**
   * Returns a List of ProductEntity with one entry per row, in cursor order. A query that matches
   * nothing yields an empty list, not null.
   */
  @Override
  public Object call() {
    // Both the cursor close and release() on the statement run in the finally, however the loop ends.
    final Cursor _cursor = DBUtil.query(productDao.database, statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // when a column is absent, so a schema mismatch fails before any row is read.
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
      // getCount() sizes the list up front. For example, 3 rows give a list that starts with
      // capacity 3.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCity;
        // city and name are the only columns checked for NULL before they are read.
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpMinPrice;
        _tmpMinPrice = _cursor.getInt(_cursorIndexOfMinPrice);
        final int _tmpMaxPrice;
        _tmpMaxPrice = _cursor.getInt(_cursorIndexOfMaxPrice);
        final int _tmpCurrentPrice;
        _tmpCurrentPrice = _cursor.getInt(_cursorIndexOfCurrentPrice);
        final int _tmpLastPrice;
        _tmpLastPrice = _cursor.getInt(_cursorIndexOfLastPrice);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final int _tmpVault;
        _tmpVault = _cursor.getInt(_cursorIndexOfVault);
        final int _tmpRumor;
        _tmpRumor = _cursor.getInt(_cursorIndexOfRumor);
        final int _tmpAveragePrice;
        _tmpAveragePrice = _cursor.getInt(_cursorIndexOfAveragePrice);
        // Argument order must match the ProductEntity constructor: id, city and name, then the
        // eight int columns in the order they were read above.
        _item = new ProductEntity(_tmpId,_tmpCity,_tmpName,_tmpMinPrice,_tmpMaxPrice,_tmpCurrentPrice,_tmpLastPrice,_tmpQuantity,_tmpVault,_tmpRumor,_tmpAveragePrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release() runs at the end of every call, unlike the other callables here, which call it only
      // from finalize. A second call() still uses this same statement.
      statement.release();
    }
  }
}
