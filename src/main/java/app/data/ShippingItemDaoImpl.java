/*
 * Implements the shipping-item DAO on a Room database. Each write wraps one adapter call in its
 * own transaction and hands it to CoroutinesRoom.execute, which runs it as a suspending call and
 * resumes the given Continuation when done. Reads build a bound SQL statement and return LiveData
 * from the database's invalidation tracker, which re-runs the query when the shippingItems table
 * changes. All three adapters share the database passed to the constructor.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.game.entity.ShippingItemsEntity;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class ShippingItemDaoImpl implements ShippingItemDao {
   public final RoomDatabase database;
   /**
    * Each adapter holds its own SQL and binds one entity's fields to it; they are created once
    * here and reused for every call.
    */
   public final ShippingItemInsertAdapter insertAdapter;
   public final ShippingItemDeleteAdapter deleteAdapter;
   public final ShippingItemUpdateAdapter updateAdapter;

   public ShippingItemDaoImpl(RoomDatabase db) {
      super();
      this.database = db;
      this.insertAdapter = new ShippingItemInsertAdapter(db);
      this.deleteAdapter = new ShippingItemDeleteAdapter(db);
      this.updateAdapter = new ShippingItemUpdateAdapter(db);
   }

   @Override
   public final Object insertShippingItems(ShippingItemsEntity[] items, Continuation<? super Unit> continuation) {
      Callable insertCall = new Callable() {
         @Override
         public final Object call() {
            ShippingItemDaoImpl dao = ShippingItemDaoImpl.this;
            RoomDatabase db = dao.database;
            // Begin, mark successful and end must stay in this order: endTransaction in the
            // finally block commits only if setTransactionSuccessful ran, so an exception from the
            // adapter rolls back the whole batch of items.
            db.beginTransaction();
            try {
               dao.insertAdapter.insert(items);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
      };
      // The false flag tells CoroutinesRoom not to wrap the callable in a transaction of its own,
      // since the callable already opens one.
      return CoroutinesRoom.execute(this.database, false, insertCall, continuation);
   }

   @Override
   public final Object updateShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation) {
      Callable updateCall = new Callable() {
         @Override
         public final Object call() {
            ShippingItemDaoImpl dao = ShippingItemDaoImpl.this;
            RoomDatabase db = dao.database;
            db.beginTransaction();
            try {
               // Runs the adapter's UPDATE for this one entity, matched by its id, inside the same
               // begin/commit pattern as the insert.
               dao.updateAdapter.handle(item);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
      };
      return CoroutinesRoom.execute(this.database, false, updateCall, continuation);
   }

   @Override
   public final Object deleteShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation) {
      Callable deleteCall = new Callable() {
         @Override
         public final Object call() {
            ShippingItemDaoImpl dao = ShippingItemDaoImpl.this;
            RoomDatabase db = dao.database;
            db.beginTransaction();
            try {
               dao.deleteAdapter.handle(item);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            return Unit.INSTANCE;
         }
      };
      return CoroutinesRoom.execute(this.database, false, deleteCall, continuation);
   }

   @Override
   public final LiveData<List<ShippingItemsEntity>> observeShippingItems() {
      // The second argument is the number of placeholders to bind, 0 here because the query has
      // none.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM shippingItems", 0);
      return this.database.getInvalidationTracker().createLiveData(new String[]{"shippingItems"}, new ItemListQuery(this, statement));
   }

   @Override
   public final LiveData<ShippingItemsEntity> observeShippingItemByName(String name) {
      // The single placeholder takes the name at index 1, as SQLite bind indexes start at 1; LIMIT
      // 1 keeps at most one row even if names repeat.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM shippingItems WHERE name = ? LIMIT 1", 1);
      statement.bindString(1, name);
      // Watches the whole table, as the list query does, so a change to any shipping item, not
      // only the one with this name, triggers a re-query.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"shippingItems"}, new ItemFirstQuery(this, statement));
   }
}
