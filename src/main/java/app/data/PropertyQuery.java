package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.PropertyEntity;
import n1.w_2;

public final class PropertyQuery implements Callable {
    public final PropertyDaoImpl dao;
    public final w_2 statement;

    public PropertyQuery(PropertyDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = androidx.appcompat.widget.o_2.m(dao.database, statement);
        try{
            int idIndex = k4.a_2.e(cursor, "id");
            int nameIndex = k4.a_2.e(cursor, "propertyName");
            int priceIndex = k4.a_2.e(cursor, "propertyPrice");
            int upgradePriceIndex = k4.a_2.e(cursor, "propertyUpgradePrice");
            int levelIndex = k4.a_2.e(cursor, "propertyLevel");
            int lifestyleIndex = k4.a_2.e(cursor, "propertyLifestyle");
            int respectIndex = k4.a_2.e(cursor, "propertyRespect");
            int premiumIndex = k4.a_2.e(cursor, "propertyPremium");

            // Sized from the row count. An empty table yields an empty list.
            final ArrayList<PropertyEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext())  {
            // Arguments are not in column order: upgrade price through premium come first, then
            // price read as a long, then the name, which is null when the column is NULL.
            final PropertyEntity _item = new PropertyEntity(cursor.getInt(idIndex),cursor.getInt(upgradePriceIndex),
            cursor.getInt(levelIndex),cursor.getInt(lifestyleIndex),cursor.getInt(respectIndex),cursor.getInt(premiumIndex),
            cursor.getLong(priceIndex),cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
            _result.add(_item);
            }
        return _result;
        } finally {
            // In finally, so the cursor is closed even if building an entity throws.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // Runs only if and when the garbage collector reclaims this object, so the timing of e()
        // is not fixed.
        statement.e();
    }
}
