/*
 * Reads every druglab row through a prepared statement and maps each one to a DruglabEntity,
 * returning them as a list. DruglabDaoImpl.observeDruglabs creates one per call with an unfiltered
 * select over druglab and wraps it in invalidation-tracker LiveData, so call() reruns whenever
 * that table changes. It differs from DruglabActiveQuery only in the statement it is given, not in
 * how rows are mapped.
 */
package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.DruglabEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class DruglabAllQuery implements Callable {
    public final DruglabDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DruglabAllQuery(DruglabDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try{
            // Each index is resolved by name per call; if the schema lacks one of these nine
            // columns, getColumnIndexOrThrow throws and the cursor is still closed below.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int druglabNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabName");
            int druglabPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabPrice");
            int druglabUpgradePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabUpgradePrice");
            int druglabLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabLevel");
            int druglabProductAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabProductAmount");
            int druglabLifestyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabLifestyle");
            int druglabRespectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabRespect");
            int druglabPremiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "druglabPremium");

            // Initial capacity equals the row count, so an empty table yields an empty, non-null
            // list.
            final ArrayList<DruglabEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // Only the name is null-checked; the other eight columns are read as numbers, with
                // price taken as a long and passed after premium.
                final DruglabEntity _item = new DruglabEntity(cursor.getInt(idIndex)
                ,cursor.getInt(druglabUpgradePriceIndex),cursor.getInt(druglabLevelIndex)
                ,cursor.getInt(druglabProductAmountIndex),cursor.getInt(druglabLifestyleIndex)
                ,cursor.getInt(druglabRespectIndex),cursor.getInt(druglabPremiumIndex)
                ,cursor.getLong(druglabPriceIndex) ,cursor.isNull(druglabNameIndex) ? null : cursor.getString(druglabNameIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both normal return and exception, so no cursor outlives the call.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // The statement is shared by every refresh of the LiveData, so it can only be released
        // once nothing can call call() again.
        statement.release();
    }
}
