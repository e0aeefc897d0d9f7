package app.data;

import android.os.CancellationSignal;

import app.game.entity.ProductEntity;

import app.coroutines.d1_2;
import app.coroutines.j1_2;

import n1.u_2;
import n1.w_2;
import n1.y;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProductDaoImpl implements MarketDao {
   public final u_2 database;
   public final ProductInsertAdapter insertAdapter;
   public final ProductUpdateAdapter updateAdapter;

   public ProductDaoImpl(u_2 database) {
      this.database = database;
      this.insertAdapter = new ProductInsertAdapter(database);
      new ProductDeleteAdapter(database);
      this.updateAdapter = new ProductUpdateAdapter(database);
   }

   // Loads all products: inline when the database allows it, otherwise on a cancellable coroutine.
   @Override
   public final Object deleteItems(QueryContinuation continuation) {
      // lazyFlag stays 0, so the ternary below yields 0 whenever start is not 2.
      int lazyFlag = 0;
      w_2 statement = w_2.d(0, "SELECT * FROM products");
      CancellationSignal signal = new CancellationSignal();
      AllProductsCallable callable = new AllProductsCallable(this, statement);
      u_2 database = this.database;
      Object result;
      // When both checks pass, the query runs on the calling thread and the continuation is not
      // used.
      if (database.n() && database.k()) {
         result = callable.call();
      } else {
         r8.f_2 context = continuation.context;
         y8.i.b(context);
         n1.b0_2 element = context.b(n1.b0_2.h);
         r8.f_2 queryContext = com.google.android.gms.internal.ads.t0_2.d(database);
         f9.f_2<Object> cancellable = new f9.f_2<>(a.a_2.k(continuation));
         cancellable.o();
         n1.e task = new n1.e((Callable) callable, cancellable, null);
         r8.g_2 emptyContext = r8.g_2.h;
         // 2 & 1 is 1, so queryContext is always replaced by emptyContext.
         if ((2 & 1) != 0) {
            queryContext = emptyContext;
         }
         int start;
         // 2 & 2 is 2, so start is always 1 here.
         if ((2 & 2) != 0) {
            start = 1;
         } else {
            start = 0;
         }
         r8.f_2 newContext = f9.q_2.a(emptyContext, queryContext, true);
         k9.c_2 dispatcher = f9.h0_2.a;
         if (newContext != dispatcher && newContext.b(r8.e.a_2.h) == null) {
            newContext = newContext.c(dispatcher);
         }
         j1_2 job;
         // With start equal to 1 this test is false, so job is a j1_2.
         if ((start == 2 ? 1 : lazyFlag) != 0) {
            job = new d1_2(newContext, task);
         } else {
            job = new j1_2(newContext, true);
         }
         job.Z(start, job, task);
         cancellable.q(new n1.d_2(signal, job));
         result = cancellable.n();
      }
      return result;
   }

   @Override
   public final y getCityRumors(String string) {
      // Filters by name, not city. A null argument binds NULL, and name = NULL matches no row in
      // SQL.
      w_2 statement = w_2.d(1, "SELECT * FROM products WHERE name = ?");
      if (string == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, string);
      }
      String[] tables = new String[]{"products"};
      return this.database.e.b(tables, new ProductsByNameCallable(this, statement));
   }
   @Override
   public final y getItemByName(String cat) {
      // Filters by city and keeps only rows with vault above 0. A null city matches nothing.
      w_2 _statement = w_2.d(1, "SELECT * FROM products WHERE city = ? AND vault > 0");
      if (cat == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, cat);
      }

      String[] tables = new String[]{"products"};
      return this.database.e.b(tables, new VaultProductsCallable(this, _statement));
   }
   @Override
   public final y getItemsByCity(String city) {
      w_2 statement = w_2.d(1, "SELECT * FROM products WHERE city = ?");
      if (city == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, city);
      }
      String[] tables = new String[]{"products"};
      return this.database.e.b(tables, new MarketItemSnapshotListQuery(this, statement));
   }
   @Override
   public final y getItemsByCityAndName(String nam, String city) {
      // Binds name to slot 1 and city to slot 2, matching the WHERE order. LIMIT 1 yields at most
      // one row.
      w_2 _statement = w_2.d(2, "SELECT * FROM products WHERE name = ? AND city = ? LIMIT 1");
      if (nam == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, nam);
      }

      if (city == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, city);
      }

      String[] tables = new String[]{"products"};
      return this.database.e.b(tables, new MarketItemByNameQuery(this, _statement));
   }
   @Override
   public final y getPriceHistory(int pageSize, String city) {
      // ORDER BY random() can pick a different set on each run. In SQLite a negative pageSize
      // removes the limit, and 0 returns no rows.
      w_2 _statement = w_2.d(2, "SELECT * FROM products WHERE city = ? ORDER BY random() LIMIT ?");
      if (city == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, city);
      }

      _statement.bindLong(2, pageSize);
      String[] tables = new String[]{"products"};
      return this.database.e.b(tables, new MarketItemListQuery(this, _statement));
   }
   @Override
   public final Object insertItems(final List<ProductEntity> items, r8.d_2<? super o8.g_2> continuation) {
      u_2 db = this.database;
      Callable callable = new Callable() {
         @Override
         public Object call() {
            u_2 database = ProductDaoImpl.this.database;
            database.c();

            o8.g_2 result;
            try {
               // Runs the update statement once per item.
               ProductUpdateAdapter adapter = ProductDaoImpl.this.updateAdapter;
               // Each item is bound and executed on the same statement. An id with no matching row
               // updates nothing.
               s1.f_2 stmt = adapter.a();
               try {
                  for (Object item : items) {
                     adapter.d(stmt, item);
                     stmt.executeUpdateDelete();
                  }
               } finally {
                  // c(stmt) runs even when an update throws, and before p() is reached.
                  adapter.c(stmt);
               }
               // Reached only if every item updated without throwing. Otherwise the finally still
               // runs l().
               database.p();
               result = o8.g_2.a;
            } finally {
               database.l();
            }
            return result;
         }
      };
      return androidx.activity.o_2.i(db, callable, continuation);
   }

   @Override
   public final Object updateItems(final ProductEntity[] items, r8.d_2<? super o8.g_2> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            u_2 database = ProductDaoImpl.this.database;
            database.c();

            o8.g_2 result;
            try {
               // Uses the INSERT OR REPLACE adapter, so items conflicting on a unique key replace
               // the old rows, and an id of 0 is inserted as NULL.
               ProductDaoImpl.this.insertAdapter.g(items);
               database.p();
               result = o8.g_2.a;
            } finally {
               database.l();
            }
            return result;
         }
      };
      return androidx.activity.o_2.i(database, callable, continuation);
   }
}
