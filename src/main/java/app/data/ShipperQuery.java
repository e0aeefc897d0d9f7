package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.ShipperEntity;
import n1.w_2;

public final class ShipperQuery implements Callable {
    public final ShipperDaoImpl dao;
    public final w_2 statement;

    public ShipperQuery(ShipperDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = androidx.appcompat.widget.o_2.m(dao.database, statement);
        try{
            int idIndex = k4.a_2.e(cursor, "id");
            int nameIndex = k4.a_2.e(cursor, "name");
            int costModifierIndex = k4.a_2.e(cursor, "costModifier");

            // An empty table yields an empty list.
            final ArrayList<ShipperEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
            // The constructor takes the name first, null when the column is NULL, then id, then
            // costModifier.
            final ShipperEntity _item = new ShipperEntity(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(idIndex)
            ,cursor.getInt(costModifierIndex));
            _result.add(_item);
            }
            return _result;
        } finally {
            // In finally, so the cursor closes even if reading a row throws.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // Tied to garbage collection, so when e() runs is not fixed.
        statement.e();
    }
}
