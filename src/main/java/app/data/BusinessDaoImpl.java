package app.data;

import app.game.entity.BusinessEntity;

import n1.u_2;
import n1.w_2;
import n1.y;

import java.util.concurrent.Callable;

public final class BusinessDaoImpl implements BusinessDao {
   public final u_2 database;
   public final BusinessInsertAdapter insertAdapter;
   public final BusinessUpdateAdapter updateAdapter;

   public BusinessDaoImpl(u_2 database) {
      this.database = database;
      this.insertAdapter = new BusinessInsertAdapter(database);
      new BusinessDeleteAdapter(database);
      this.updateAdapter = new BusinessUpdateAdapter(database);
   }

   @Override
   public Object insertAll(final BusinessEntity[] entities, r8.d_2<? super o8.g_2> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            u_2 db = BusinessDaoImpl.this.database;
            // c() comes before the adapter call, p() only after the call returns normally, and l()
            // always runs last from the finally.
            db.c();

            o8.g_2 result;
            try {
               // The whole array is passed in one call. An empty array still runs c(), p() and
               // l().
               BusinessDaoImpl.this.insertAdapter.g(entities);
               db.p();
               result = o8.g_2.a;
            } finally {
               db.l();
            }
            return result;
         }
      };
      return androidx.activity.o_2.i(this.database, callable, continuation);

   }

   @Override
   public y observeAll() {
      w_2 statement = w_2.d(0, "SELECT * FROM business");
      // Only "business" is listed, the one table the SELECT reads.
      return this.database.e.b(new String[]{"business"}, new BusinessListCallable(this, statement));
   }

   @Override
   public Object update(final BusinessEntity entity, r8.d_2<? super o8.g_2> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            u_2 db = BusinessDaoImpl.this.database;
            // Same c(), p(), l() order as insertAll, around a single entity.
            db.c();

            o8.g_2 result;
            try {
               BusinessDaoImpl.this.updateAdapter.e(entity);
               db.p();
               result = o8.g_2.a;
            } finally {
               db.l();
            }
            return result;
         }
      };
      return androidx.activity.o_2.i(this.database, callable, continuation);

   }
}
