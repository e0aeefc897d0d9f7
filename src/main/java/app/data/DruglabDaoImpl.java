package app.data;

import app.game.entity.DruglabEntity;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import java.util.List;

public final class DruglabDaoImpl implements DruglabDao {
   public final RoomDatabase database;
   public final DruglabInsertAdapter insertAdapter;
   public final DruglabUpdateAdapter updateAdapter;

    public DruglabDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DruglabInsertAdapter(database);
        new DruglabDeleteAdapter(database);
        this.updateAdapter = new DruglabUpdateAdapter(database);
    }

   /**
    * All druglabs in the array are written by one insert() call between beginTransaction() and endTransaction().
    */
   @Override public Object insertDruglabs(DruglabEntity[] druglabs, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, false, new InsertDruglabsCallable(this, druglabs), continuation);
   }

   /**
    * The update adapter matches on the entity's id, so that id selects the row that changes.
    */
   @Override public Object updateDruglab(DruglabEntity druglab, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, false, new UpdateDruglabCallable(this, druglab), continuation);
   }

   @Override public LiveData<List<DruglabEntity>> observeDruglabs() {
    final String sql = "SELECT * FROM druglab";
    // A new statement and query object are built per call, and each is released only through
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final String[] _tables = new String[] {"druglab"};
    // Observable query over the druglab table
    return this.database.getInvalidationTracker().createLiveData(_tables,
    new DruglabAllQuery(this, _statement));
   }

    @Override
    public LiveData<List<DruglabEntity>> observeActiveDruglabs() {
        // druglabLevel > 0 leaves out rows at level 0 or below. The query reads the same table as
        // observeDruglabs.
        final String sql = "SELECT * FROM druglab WHERE druglabLevel > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final String[] _tables = new String[] {"druglab"};
        // Observable query over the druglab table
        return this.database.getInvalidationTracker().createLiveData(_tables,
        new DruglabActiveQuery(this, _statement));
    }
}

 class InsertDruglabsCallable implements Callable<Unit> {
   final DruglabEntity[] druglabs;
   final DruglabDaoImpl dao;
   public InsertDruglabsCallable(DruglabDaoImpl dao ,DruglabEntity[] druglabs) {
      this.dao = dao;
      this.druglabs = druglabs;
   }

   // Inserts the druglabs inside a database transaction.
   @Override public Unit call() {
      // endTransaction() is in finally so it runs even when insert() throws. setTransactionSuccessful() and the Unit.INSTANCE result follow only a
      // normal return.
      dao.database.beginTransaction();
      Unit result;
      try {
         dao.insertAdapter.insert(this.druglabs);
         dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.database.endTransaction();
      }
      return result;
   }
}

 class UpdateDruglabCallable implements Callable<Unit> {
   final DruglabEntity druglab;
   final DruglabDaoImpl dao;
   public UpdateDruglabCallable(DruglabDaoImpl dao ,DruglabEntity druglab) {
      this.dao = dao;
      this.druglab = druglab;
   }

   // Updates the druglab inside a database transaction.
   @Override public Unit call() {
      RoomDatabase database = dao.database;
      // setTransactionSuccessful() is skipped if handle() throws, but endTransaction() in finally still runs.
      database.beginTransaction();

      Unit result;
      try {
         dao.updateAdapter.handle(druglab);
         dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.database.endTransaction();
      }
      return result;
   }
}
