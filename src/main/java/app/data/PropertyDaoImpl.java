package app.data;

import app.game.entity.PropertyEntity;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import java.util.List;

/**
 * Write methods hand a callable to CoroutinesRoom.execute. observeAll builds a new statement and
 * a new PropertyQuery on every call.
 */
public final class PropertyDaoImpl implements PropertyDao {
   public final RoomDatabase database;
   public final PropertyInsertAdapter insertAdapter;
   public final PropertyUpdateAdapter updateAdapter;

   public PropertyDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new PropertyInsertAdapter(database);
      new PropertyDeleteAdapter(database);
      this.updateAdapter = new PropertyUpdateAdapter(database);
   }

   /**
    * The whole array goes to one InsertPropertiesCallable, so every property is written by a
    * single insert() call between beginTransaction() and endTransaction().
    */
   @Override public Object insertAll(PropertyEntity[] properties, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, false, new InsertPropertiesCallable(this, properties), continuation);
   }

   @Override public Object update(PropertyEntity property, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, false, new UpdatePropertyCallable(this, property), continuation);
   }

    @Override
    public LiveData<List<PropertyEntity>> observeAll() {
        final String sql = "SELECT * FROM property";
        // Each observer gets its own statement. PropertyQuery calls release() on it only from finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final String[] _tables = new String[] {"property"};
        // Observable query over the property table
        return this.database.getInvalidationTracker().createLiveData(_tables,
        new PropertyQuery(this, _statement));
    }
}

 class InsertPropertiesCallable implements Callable<Unit> {
   final PropertyEntity[] properties;
   final PropertyDaoImpl dao;
    public InsertPropertiesCallable(PropertyDaoImpl dao,PropertyEntity[] properties) {
      this.dao = dao;
      this.properties = properties;
   }

   // Inserts the properties inside a database transaction.
   @Override public Unit call() {
      RoomDatabase database = dao.database;
      // endTransaction() is in finally, so it runs even if insert() throws. setTransactionSuccessful() is reached only after insert() returns
      // normally.
      database.beginTransaction();

      Unit result;
      try {
         dao.insertAdapter.insert(properties);
         dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.database.endTransaction();
      }
      return result;
   }
}

 class UpdatePropertyCallable implements Callable<Unit> {
   final PropertyEntity property;
   final PropertyDaoImpl dao;
   public UpdatePropertyCallable(PropertyDaoImpl dao ,PropertyEntity property) {
      this.dao = dao;
      this.property = property;
   }

   // Updates the property inside a database transaction.
   @Override public Unit call() {
      // endTransaction() runs even when handle() throws. setTransactionSuccessful() and the Unit.INSTANCE result are reached only after handle() returns
      // normally.
      dao.database.beginTransaction();

      Unit result;
      try {
         dao.updateAdapter.handle(property);
         dao.database.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         dao.database.endTransaction();
      }
      return result;
   }
}
