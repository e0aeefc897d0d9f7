/*
 * Runs a prepared statement over the shippers table and maps each row to a ShipperEntity,
 * returning them as a list. ShipperDaoImpl.observeShippers creates one per call and hands it to
 * invalidation-tracker LiveData, which calls call() again whenever shippers changes.
 */
package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.ShipperEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ShipperQuery implements Callable {
    public final ShipperDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ShipperQuery(ShipperDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try{
            // The three columns are found by name per call, so a missing one throws before rows
            // are read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int costModifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costModifier");

            final ArrayList<ShipperEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
            // The constructor takes the name first, null when the column is NULL, then id and
            // costModifier as ints.
            final ShipperEntity _item = new ShipperEntity(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(idIndex)
            ,cursor.getInt(costModifierIndex));
            _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor on both normal return and failure.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // Tied to garbage collection, so when release() runs is not fixed.
        statement.release();
    }
}
