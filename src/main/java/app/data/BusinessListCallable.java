/*
 * Reads every business row into a list of BusinessEntity for the LiveData that
 * BusinessDaoImpl.observeAll builds. The invalidation tracker can call call() many times, once
 * after each change to the business table. Each run opens and closes its own cursor, but the one
 * acquired statement stays with the object and is reused every time.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import app.game.entity.BusinessEntity;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BusinessListCallable implements Callable {
   /**
    * Held for the callable's whole life. release() runs from finalize, never from call().
    */
   public final RoomSQLiteQuery statement;
   /**
    * Used only for its database field when the cursor is opened.
    */
   public final BusinessDaoImpl businessDao;

   public BusinessListCallable(BusinessDaoImpl dao, RoomSQLiteQuery stmt) {
      this.businessDao = dao;
      this.statement = stmt;
   }

   /**
    * Runs when the garbage collector finalizes this object, so the moment the statement returns to
    * Room's pool depends on garbage collection.
    */
   @Override
   public final void finalize() {
      this.statement.release();
   }

   @Override
   public Object call() {
      // The false and null arguments mean no in-memory copy of the cursor and no cancellation
      // signal.
      Cursor cursor = DBUtil.query(this.businessDao.database, this.statement, false, null);
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int _cursorIndexOfBusinessName = CursorUtil.getColumnIndexOrThrow(cursor, "businessName");
         int _cursorIndexOfBusinessPrice = CursorUtil.getColumnIndexOrThrow(cursor, "businessPrice");
         int _cursorIndexOfBusinessUpgradePrice = CursorUtil.getColumnIndexOrThrow(cursor, "businessUpgradePrice");
         int _cursorIndexOfBusinessIncome = CursorUtil.getColumnIndexOrThrow(cursor, "businessIncome");
         int _cursorIndexOfBusinessLevel = CursorUtil.getColumnIndexOrThrow(cursor, "businessLevel");
         int _cursorIndexOfBusinessLifestyle = CursorUtil.getColumnIndexOrThrow(cursor, "businessLifestyle");
         int _cursorIndexOfBusinessRespect = CursorUtil.getColumnIndexOrThrow(cursor, "businessRespect");
         int _cursorIndexOfBusinessDays = CursorUtil.getColumnIndexOrThrow(cursor, "businessDays");
         int _cursorIndexOfBusinessPremium = CursorUtil.getColumnIndexOrThrow(cursor, "businessPremium");
         // An empty table gives an empty list with capacity 0.
         List<BusinessEntity> _result = new ArrayList<BusinessEntity>(cursor.getCount());
         while (cursor.moveToNext()) {
            final BusinessEntity _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpBusinessName;
            if (cursor.isNull(_cursorIndexOfBusinessName)) {
               _tmpBusinessName = null;
            } else {
               _tmpBusinessName = cursor.getString(_cursorIndexOfBusinessName);
            }
            // businessPrice is read with getLong to match its long constructor parameter. Every
            // other numeric column is read with getInt.
            final long _tmpBusinessPrice;
            _tmpBusinessPrice = cursor.getLong(_cursorIndexOfBusinessPrice);
            final int _tmpBusinessUpgradePrice;
            _tmpBusinessUpgradePrice = cursor.getInt(_cursorIndexOfBusinessUpgradePrice);
            final int _tmpBusinessIncome;
            _tmpBusinessIncome = cursor.getInt(_cursorIndexOfBusinessIncome);
            final int _tmpBusinessLevel;
            _tmpBusinessLevel = cursor.getInt(_cursorIndexOfBusinessLevel);
            final int _tmpBusinessLifestyle;
            _tmpBusinessLifestyle = cursor.getInt(_cursorIndexOfBusinessLifestyle);
            final int _tmpBusinessRespect;
            _tmpBusinessRespect = cursor.getInt(_cursorIndexOfBusinessRespect);
            final int _tmpBusinessDays;
            _tmpBusinessDays = cursor.getInt(_cursorIndexOfBusinessDays);
            final int _tmpBusinessPremium;
            _tmpBusinessPremium = cursor.getInt(_cursorIndexOfBusinessPremium);
            // Constructor arguments follow the column order of the business insert statement: id,
            // name, then the eight numeric fields.
            _item = new BusinessEntity(_tmpId,_tmpBusinessName,_tmpBusinessPrice,_tmpBusinessUpgradePrice,_tmpBusinessIncome,_tmpBusinessLevel,_tmpBusinessLifestyle,_tmpBusinessRespect,_tmpBusinessDays,_tmpBusinessPremium);
            _result.add(_item);
         }
         // The finally still closes the cursor if a column lookup or a read throws.
         return _result;
      } finally {
         cursor.close();
      }
   }
}
