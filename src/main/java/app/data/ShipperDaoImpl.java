package app.data;

import app.game.entity.ShipperEntity;
import java.util.concurrent.Callable;
import n1.u_2;
import n1.w_2;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public final class ShipperDaoImpl implements ShipperDao {
  public final u_2 database;
  public final ShipperInsertAdapter insertAdapter;

    /**
     * Only the insert adapter is kept in a field; ShipperDao exposes just insertShippers and
     * observeShippers.
     */
    public ShipperDaoImpl(u_2 database) {
        this.database = database;
        this.insertAdapter = new ShipperInsertAdapter(database);
        new ShipperDeleteAdapter(database);
        new ShipperUpdateAdapter(database);
    }

 @Override
    public Object insertShippers(ShipperEntity[] shippers, d_2<? super g_2> continuation) {
        // The whole array is written by one g() call.
        return androidx.activity.o_2.i(this.database, new InsertShippersCallable(this, shippers), continuation);
    }

    @Override public y observeShippers() {
        // Each call builds its own statement and ShipperQuery, released only when that query is
        // finalized.
        final String sql = "SELECT * FROM shippers";
        final w_2 _statement = w_2.d(0, sql);
        final String[] _tables = new String[] {"shippers"};
        // Observable query over the shippers table
        return this.database.e.b(_tables,
        new ShipperQuery(this, _statement));
    }
}

class InsertShippersCallable implements Callable<g_2> {
    final ShipperEntity[] shippers;
    final ShipperDaoImpl dao;
    public InsertShippersCallable(ShipperDaoImpl dao, ShipperEntity[] shippers) {
        this.dao = dao;
        this.shippers = shippers;
    }

    // Inserts the shippers inside a database transaction.
    @Override public g_2 call() {
        // l() runs from finally even if g() throws. p() is reached only when g() returns normally.
        dao.database.c();
        g_2 result;
        try {
            dao.insertAdapter.g(this.shippers);
            dao.database.p();
            result = g_2.a;
        } finally {
            dao.database.l();
        }
        return result;
    }
}
