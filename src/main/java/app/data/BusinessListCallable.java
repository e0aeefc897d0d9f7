package app.data;

import android.database.Cursor;

import androidx.appcompat.widget.o_2;

import app.game.entity.BusinessEntity;

import k4.a_2;

import n1.w_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BusinessListCallable implements Callable {
   /**
    * Held for the callable's whole life. e() runs from finalize, never from call().
    */
   public final w_2 statement;
   public final BusinessDaoImpl businessDao;

   public BusinessListCallable(BusinessDaoImpl dao, w_2 stmt) {
      this.businessDao = dao;
      this.statement = stmt;
   }

   @Override
   public final void finalize() {
      this.statement.e();
   }

   @Override
   public Object call() {
      // Closed in the finally, including when a column lookup or a row read throws.
      Cursor cursor = o_2.m(this.businessDao.database, this.statement);
      try {
         int _cursorIndexOfId = a_2.e(cursor, "id");
         int _cursorIndexOfBusinessName = a_2.e(cursor, "businessName");
         int _cursorIndexOfBusinessPrice = a_2.e(cursor, "businessPrice");
         int _cursorIndexOfBusinessUpgradePrice = a_2.e(cursor, "businessUpgradePrice");
         int _cursorIndexOfBusinessIncome = a_2.e(cursor, "businessIncome");
         int _cursorIndexOfBusinessLevel = a_2.e(cursor, "businessLevel");
         int _cursorIndexOfBusinessLifestyle = a_2.e(cursor, "businessLifestyle");
         int _cursorIndexOfBusinessRespect = a_2.e(cursor, "businessRespect");
         int _cursorIndexOfBusinessDays = a_2.e(cursor, "businessDays");
         int _cursorIndexOfBusinessPremium = a_2.e(cursor, "businessPremium");
         // Sized from the row count, so no rows gives an empty list.
         List<BusinessEntity> _result = new ArrayList<BusinessEntity>(cursor.getCount());
         while (cursor.moveToNext()) {
            final BusinessEntity _item;
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpBusinessName;
            // Only businessName is checked for NULL. A NULL numeric column is read as whatever
            // getInt or getLong returns.
            if (cursor.isNull(_cursorIndexOfBusinessName)) {
               _tmpBusinessName = null;
            } else {
               _tmpBusinessName = cursor.getString(_cursorIndexOfBusinessName);
            }
            final long _tmpBusinessPrice;
            // The only column read with getLong. Every other number is read as an int.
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
            // Argument order follows the column list of the insert and update adapters. Swapping
            // two int arguments would still compile.
            _item = new BusinessEntity(_tmpId,_tmpBusinessName,_tmpBusinessPrice,_tmpBusinessUpgradePrice,_tmpBusinessIncome,_tmpBusinessLevel,_tmpBusinessLifestyle,_tmpBusinessRespect,_tmpBusinessDays,_tmpBusinessPremium);
            _result.add(_item);
         }
         return _result;
      } finally {
         cursor.close();
      }
   }
}
