/*
 * Implements MarketDao over the products table of one RoomDatabase. Each observed query acquires a
 * pooled RoomSQLiteQuery, binds its arguments, and hands it to a callable. The invalidation
 * tracker reruns that callable when products changes, so results refresh after updateItems or
 * insertProducts commit. getAllItems is a one-shot read that runs its callable either directly or
 * through CoroutinesRoom. The two writers each open their own transaction inside a callable that
 * CoroutinesRoom.execute runs before resuming the continuation.
 */
package app.data;

import android.os.CancellationSignal;

import app.game.entity.ProductEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

public final class ProductDaoImpl implements MarketDao {
   public final RoomDatabase database;
   public final ProductInsertAdapter insertAdapter;
   public final ProductUpdateAdapter updateAdapter;

   public ProductDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ProductInsertAdapter(database);
      new ProductDeleteAdapter(database);
      this.updateAdapter = new ProductUpdateAdapter(database);
   }

   // Loads all products: inline when the database allows it, otherwise through Room's cancellable
   // coroutine query (CoroutinesRoom.execute with a CancellationSignal).
   @Override
   public final Object getAllItems(Continuation<? super List<ProductEntity>> continuation) {
      // A new statement is acquired on every call because AllProductsCallable releases it when it
      // finishes.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM products", 0);
      CancellationSignal signal = new CancellationSignal();
      AllProductsCallable callable = new AllProductsCallable(this, statement);
      RoomDatabase database = this.database;
      Object result;
      // Inside an open transaction, the callable runs right here on the current thread, and its
      // list is returned directly without suspending.
      if (database.isOpen() && database.inTransaction()) {
         result = callable.call();
      } else {
         // The signal lets Room cancel the query if the coroutine is cancelled.
         result = CoroutinesRoom.execute(database, false, signal, callable, continuation);
      }
      return result;
   }

   @Override
   public final LiveData<List<ProductEntity>> getItemsByName(String name) {
      // There is one placeholder, for name. A null name binds NULL, and in SQL name = NULL matches
      // no row, so no rows come back.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE name = ?", 1);
      if (name == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, name);
      }
      String[] tables = new String[]{"products"};
      // The statement stays bound to this name for the LiveData's whole life, so every
      // invalidation reruns the same filter.
      return this.database.getInvalidationTracker().createLiveData(tables, new ProductsByNameCallable(this, statement));
   }
   @Override
   public final LiveData<List<ProductEntity>> getVaultItemsByCity(String city) {
      // vault > 0 keeps only rows with a positive vault count. A row with vault 0 or less is left
      // out even when its city matches.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE city = ? AND vault > 0", 1);
      if (city == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, city);
      }

      String[] tables = new String[]{"products"};
      return this.database.getInvalidationTracker().createLiveData(tables, new VaultProductsCallable(this, _statement));
   }
   @Override
   public final LiveData<List<ProductEntity>> getItemsByCity(String city) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE city = ?", 1);
      if (city == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, city);
      }
      String[] tables = new String[]{"products"};
      // MarketItemsByCityQuery receives the statement already bound. The same NULL rule applies,
      // so a null city matches no rows.
      return this.database.getInvalidationTracker().createLiveData(tables, new MarketItemsByCityQuery(this, statement));
   }
   @Override
   public final LiveData<ProductEntity> getItemsByCityAndName(String name, String city) {
      // name fills placeholder 1 and city fills placeholder 2, in the order the method takes them.
      // LIMIT 1 returns at most one row, and without ORDER BY, SQLite decides which duplicate is
      // returned.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE name = ? AND city = ? LIMIT 1", 2);
      if (name == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, name);
      }

      if (city == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, city);
      }

      String[] tables = new String[]{"products"};
      return this.database.getInvalidationTracker().createLiveData(tables, new MarketItemByNameQuery(this, _statement));
   }
   @Override
   public final LiveData<List<ProductEntity>> getRandomItemsByCity(int count, String city) {
      // ORDER BY random() can pick a different set on each run. In SQLite a negative count
      // removes the limit, and 0 returns no rows.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE city = ? ORDER BY random() LIMIT ?", 2);
      if (city == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, city);
      }

      _statement.bindLong(2, count);
      String[] tables = new String[]{"products"};
      return this.database.getInvalidationTracker().createLiveData(tables, new RandomMarketItemsQuery(this, _statement));
   }
   @Override
   public final Object updateItems(final List<ProductEntity> items, Continuation<? super Unit> continuation) {
      RoomDatabase db = this.database;
      Callable callable = new Callable() {
         @Override
         public Object call() {
            RoomDatabase database = ProductDaoImpl.this.database;
            database.beginTransaction();

            Unit result;
            try {
               // Runs the update statement once per item.
               ProductUpdateAdapter adapter = ProductDaoImpl.this.updateAdapter;
               // acquire() hands out the adapter's statement. bind overwrites all 12 placeholders
               // on each pass, so no value carries over from one item to the next.
               SupportSQLiteStatement stmt = adapter.acquire();
               try {
                  for (ProductEntity item : items) {
                     adapter.bind(stmt, item);
                     // The count of changed rows is ignored. An item whose id matches no row
                     // changes nothing and raises no error.
                     stmt.executeUpdateDelete();
                  }
               } finally {
                  // release(stmt) runs even when an update throws, and before setTransactionSuccessful() is reached.
                  adapter.release(stmt);
               }
               // Reached only if every item updated without throwing. Otherwise the finally still
               // runs endTransaction().
               database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
            return result;
         }
      };
      // false means Room adds no transaction of its own around the callable.
      return CoroutinesRoom.execute(db, false, callable, continuation);
   }

   @Override
   public final Object insertProducts(final ProductEntity[] items, Continuation<? super Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            RoomDatabase database = ProductDaoImpl.this.database;
            database.beginTransaction();

            Unit result;
            try {
               // insert(items) runs the insert-or-replace once per array element inside this
               // transaction. Either all rows commit, or none do if one insert throws.
               ProductDaoImpl.this.insertAdapter.insert(items);
               database.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
            return result;
         }
      };
      return CoroutinesRoom.execute(database, false, callable, continuation);
   }
}
