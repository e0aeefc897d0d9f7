/*
 * Runs a prepared druglab query on the DAO's database and turns each result row into a
 * DruglabEntity, returning the rows as a list. DruglabDaoImpl.observeActiveDruglabs pairs it with
 * a statement selecting rows whose druglabLevel is above zero and gives it to the invalidation
 * tracker's LiveData, which calls call() again for each refresh. The same statement is reused
 * across every call and is released only from finalize.
 */
package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.DruglabEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DruglabActiveQuery implements Callable {
  public final DruglabDaoImpl dao;
  public final RoomSQLiteQuery statement;

    public DruglabActiveQuery(DruglabDaoImpl dao, RoomSQLiteQuery statement) {
      this.dao = dao;
      this.statement = statement;
    }

    @Override
  public Object call() {
    final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
    try{
      // Indexes are looked up by column name on every call, so the table's column order does not
      // matter; a missing column throws here before any row is read.
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int druglabNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabName");
      int druglabPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabPrice");
      int druglabUpgradePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabUpgradePrice");
      int druglabLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabLevel");
      int druglabProductAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabProductAmount");
      int druglabLifestyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabLifestyle");
      int druglabRespectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabRespect");
      int druglabPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabPremium");

      // Sized to the row count so the list never grows; no matching rows gives an empty list
      // rather than null.
      final ArrayList<DruglabEntity> _result = new ArrayList(cursor.getCount());
      while(cursor.moveToNext()) {
        // Arguments follow the constructor's order, not the column order: price is read as a long
        // and passed eighth, and the name comes last, null when the column is NULL.
        final DruglabEntity _item = new DruglabEntity(cursor.getInt(idIndex)
        ,cursor.getInt(druglabUpgradePriceIndex),cursor.getInt(druglabLevelIndex)
        ,cursor.getInt(druglabProductAmountIndex),cursor.getInt(druglabLifestyleIndex)
        ,cursor.getInt(druglabRespectIndex),cursor.getInt(druglabPremiumIndex)
        ,cursor.getLong(druglabPriceIndex) ,cursor.isNull(druglabNameIndex) ? null : cursor.getString(druglabNameIndex));
        _result.add(_item);
      }
      return _result;
    } finally {
        // Closing in finally releases the cursor even when a column lookup or read throws.
        cursor.close();
    }
  }

  // Releases the query when this callable is collected
  @Override
  public void finalize() {
    statement.release();
  }
}
