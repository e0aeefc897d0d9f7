package app.data;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import app.game.entity.DruglabEntity;
import n1.w_2;

/**
 * Returns every druglab row. The row mapping is identical in DruglabActiveQuery, so column changes
 * must be made in both.
 */
public final class DruglabAllQuery implements Callable {
    public final DruglabDaoImpl dao;
    public final w_2 statement;

    public DruglabAllQuery(DruglabDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Cursor cursor = androidx.appcompat.widget.o_2.m(dao.database, statement);
        try{
            int idIndex = k4.a_2.e(cursor, "id");
            int druglabNameIndex = k4.a_2.e(cursor, "druglabName");
            int druglabPriceIndex = k4.a_2.e(cursor, "druglabPrice");
            int druglabUpgradePriceIndex = k4.a_2.e(cursor, "druglabUpgradePrice");
            int druglabLevelIndex = k4.a_2.e(cursor, "druglabLevel");
            int druglabProductAmountIndex = k4.a_2.e(cursor, "druglabProductAmount");
            int druglabLifestyleIndex = k4.a_2.e(cursor, "druglabLifestyle");
            int druglabRespectIndex = k4.a_2.e(cursor, "druglabRespect");
            int druglabPremiumIndex = k4.a_2.e(cursor, "druglabPremium");

            // Sized from the row count. No rows gives an empty list.
            final ArrayList<DruglabEntity> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // Arguments are not in column order: id, upgrade price through premium, then price
                // as a long, then the name, which is null for a NULL column.
                final DruglabEntity _item = new DruglabEntity(cursor.getInt(idIndex)
                ,cursor.getInt(druglabUpgradePriceIndex),cursor.getInt(druglabLevelIndex)
                ,cursor.getInt(druglabProductAmountIndex),cursor.getInt(druglabLifestyleIndex)
                ,cursor.getInt(druglabRespectIndex),cursor.getInt(druglabPremiumIndex)
                ,cursor.getLong(druglabPriceIndex) ,cursor.isNull(druglabNameIndex) ? null : cursor.getString(druglabNameIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally even if building an entity throws.
            cursor.close();
        }
    }

    // Releases the query when this callable is collected
    @Override
    public void finalize() {
        // Runs only when the garbage collector reclaims this object, so timing is not fixed.
        statement.e();
    }
}
