package app.data;

import app.game.entity.PropertyEntity;
import java.util.concurrent.Callable;
import n1.u_2;
import n1.w_2;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

/**
 * Write methods hand a callable to androidx.activity.o_2.i. observeAll builds a new statement and
 * a new PropertyQuery on every call.
 */
public final class PropertyDaoImpl implements PropertyDao {
   public final u_2 database;
   public final PropertyInsertAdapter insertAdapter;
   public final PropertyUpdateAdapter updateAdapter;

   public PropertyDaoImpl(u_2 database) {
      this.database = database;
      this.insertAdapter = new PropertyInsertAdapter(database);
      new PropertyDeleteAdapter(database);
      this.updateAdapter = new PropertyUpdateAdapter(database);
   }

   /**
    * The whole array goes to one InsertPropertiesCallable, so every property is written by a
    * single g() call between c() and l().
    */
   @Override public Object insertAll(PropertyEntity[] properties, d_2<? super g_2> continuation) {
      return androidx.activity.o_2.i(this.database, new InsertPropertiesCallable(this, properties), continuation);
   }

   @Override public Object update(PropertyEntity property, d_2<? super g_2> continuation) {
      return androidx.activity.o_2.i(this.database, new UpdatePropertyCallable(this, property), continuation);
   }

    @Override
    public y observeAll() {
        final String sql = "SELECT * FROM property";
        // Each observer gets its own statement. PropertyQuery calls e() on it only from finalize.
        final w_2 _statement = w_2.d(0, sql);
        final String[] _tables = new String[] {"property"};
        // Observable query over the property table
        return this.database.e.b(_tables,
        new PropertyQuery(this, _statement));
    }
}

 class InsertPropertiesCallable implements Callable<g_2> {
   final PropertyEntity[] properties;
   final PropertyDaoImpl dao;
    public InsertPropertiesCallable(PropertyDaoImpl dao,PropertyEntity[] properties) {
      this.dao = dao;
      this.properties = properties;
   }

   // Inserts the properties inside a database transaction.
   @Override public g_2 call() {
      u_2 database = dao.database;
      // l() is in finally, so it runs even if g() throws. p() is reached only after g() returns
      // normally.
      database.c();

      g_2 result;
      try {
         dao.insertAdapter.g(properties);
         dao.database.p();
         result = g_2.a;
      } finally {
         dao.database.l();
      }
      return result;
   }
}

 class UpdatePropertyCallable implements Callable<g_2> {
   final PropertyEntity property;
   final PropertyDaoImpl dao;
   public UpdatePropertyCallable(PropertyDaoImpl dao ,PropertyEntity property) {
      this.dao = dao;
      this.property = property;
   }

   // Updates the property inside a database transaction.
   @Override public g_2 call() {
      // l() runs even when e() throws. p() and the g_2.a result are reached only after e() returns
      // normally.
      dao.database.c();

      g_2 result;
      try {
         dao.updateAdapter.e(property);
         dao.database.p();
         result = g_2.a;
      } finally {
         dao.database.l();
      }
      return result;
   }
}
