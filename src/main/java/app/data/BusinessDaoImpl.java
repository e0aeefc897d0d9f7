/*
 * Implements BusinessDao over one RoomDatabase, which is shared by all its adapters. Each write is
 * wrapped in a Callable that opens a transaction, hands the entity or array to the matching
 * adapter, and commits. CoroutinesRoom.execute runs that callable and resumes the continuation
 * with Unit. Reads go through the invalidation tracker, which reruns a BusinessListCallable after
 * changes to the business table while the LiveData is observed.
 */
package app.data;

import app.game.entity.BusinessEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class BusinessDaoImpl implements BusinessDao {
   public final RoomDatabase database;
   public final BusinessInsertAdapter insertAdapter;
   public final BusinessUpdateAdapter updateAdapter;

   public BusinessDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new BusinessInsertAdapter(database);
      new BusinessDeleteAdapter(database);
      this.updateAdapter = new BusinessUpdateAdapter(database);
   }

   @Override
   public Object insertAll(final BusinessEntity[] entities, Continuation<? super Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            RoomDatabase db = BusinessDaoImpl.this.database;
            // beginTransaction() comes before the adapter call, setTransactionSuccessful() only after the call returns normally, and endTransaction()
            // always runs last from the finally.
            db.beginTransaction();

            Unit result;
            try {
               // The whole array is passed in one call. An empty array still runs beginTransaction(), setTransactionSuccessful() and
               // endTransaction().
               BusinessDaoImpl.this.insertAdapter.insert(entities);
               db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
            return result;
         }
      };
      // false tells Room not to wrap the callable in a transaction of its own, because the
      // callable already opens one.
      return CoroutinesRoom.execute(this.database, false, callable, continuation);

   }

   @Override
   public LiveData<List<BusinessEntity>> observeAll() {
      // The query has no parameters, so the argument count is 0. The statement is handed to
      // BusinessListCallable, which keeps it until that object is finalized.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM business", 0);
      // The table list is what the tracker watches. Writes to business, including those from
      // insertAll and update here, trigger a fresh read.
      return this.database.getInvalidationTracker().createLiveData(new String[]{"business"}, new BusinessListCallable(this, statement));
   }

   @Override
   public Object update(final BusinessEntity entity, Continuation<? super Unit> continuation) {
      Callable callable = new Callable() {
         @Override
         public Object call() {
            RoomDatabase db = BusinessDaoImpl.this.database;
            // Same beginTransaction(), setTransactionSuccessful(), endTransaction() order as insertAll, around a single entity.
            db.beginTransaction();

            Unit result;
            try {
               // handle() binds the entity to BusinessUpdateAdapter's UPDATE and runs it. If no
               // row has this id, nothing changes and the returned count is ignored.
               BusinessDaoImpl.this.updateAdapter.handle(entity);
               db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               db.endTransaction();
            }
            return result;
         }
      };
      return CoroutinesRoom.execute(this.database, false, callable, continuation);

   }
}
