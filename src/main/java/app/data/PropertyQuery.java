/*
 * Runs a prepared statement over the property table and maps each result row to a PropertyEntity,
 * returning them as a list. PropertyDaoImpl.observeAll builds one per call with an unfiltered
 * select and passes it to the invalidation tracker's LiveData, which reruns call() whenever the
 * property table changes. The statement stays held across those reruns until finalize releases it.
 */
package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.PropertyEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class PropertyQuery implements Callable {
    public final PropertyDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public PropertyQuery(PropertyDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try{
            // Eight columns are resolved by name each call; a missing one throws before any row is
            // mapped, and the cursor is still closed in finally.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyName");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyPrice");
            int upgradePriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyUpgradePrice");
            int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyLevel");
            int lifestyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyLifestyle");
            int respectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyRespect");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propertyPremium");

            // Capacity matches the row count, so an empty table returns an empty, non-null list.
            final ArrayList<PropertyEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext())  {
            // Constructor order is id, upgrade price, level, lifestyle, respect, premium, then
            // price as a long and the name, which is null when the column is NULL.
            final PropertyEntity _item = new PropertyEntity(cursor.getInt(idIndex),cursor.getInt(upgradePriceIndex),
            cursor.getInt(levelIndex),cursor.getInt(lifestyleIndex),cursor.getInt(respectIndex),cursor.getInt(premiumIndex),
            cursor.getLong(priceIndex),cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
            _result.add(_item);
            }
        return _result;
        } finally {
            // Closing in finally keeps the cursor from leaking when a lookup or read throws.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // Runs only if and when the garbage collector reclaims this object, so the timing of release()
        // is not fixed.
        statement.release();
    }
}
