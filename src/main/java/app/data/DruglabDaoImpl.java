package app.data;

import app.game.entity.DruglabEntity;
import java.util.concurrent.Callable;
import n1.u_2;
import n1.w_2;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public final class DruglabDaoImpl implements DruglabDao {
   public final u_2 database;
   public final DruglabInsertAdapter insertAdapter;
   public final DruglabUpdateAdapter updateAdapter;

    public DruglabDaoImpl(u_2 database) {
        this.database = database;
        this.insertAdapter = new DruglabInsertAdapter(database);
        new DruglabDeleteAdapter(database);
        this.updateAdapter = new DruglabUpdateAdapter(database);
    }

   /**
    * All druglabs in the array are written by one g() call between c() and l().
    */
   @Override public Object insertDruglabs(DruglabEntity[] druglabs, d_2<? super g_2> continuation) {
      return androidx.activity.o_2.i(this.database, new InsertDruglabsCallable(this, druglabs), continuation);
   }

   /**
    * The update adapter matches on the entity's id, so that id selects the row that changes.
    */
   @Override public Object updateDruglab(DruglabEntity druglab, d_2<? super g_2> continuation) {
      return androidx.activity.o_2.i(this.database, new UpdateDruglabCallable(this, druglab), continuation);
   }

   @Override public y observeDruglabs() {
    final String sql = "SELECT * FROM druglab";
    // A new statement and query object are built per call, and each is released only through
    // finalize.
    final w_2 _statement = w_2.d(0, sql);
    final String[] _tables = new String[] {"druglab"};
    // Observable query over the druglab table
    return this.database.e.b(_tables,
    new DruglabAllQuery(this, _statement));
   }

    @Override
    public y observeActiveDruglabs() {
        // druglabLevel > 0 leaves out rows at level 0 or below. The query reads the same table as
        // observeDruglabs.
        final String sql = "SELECT * FROM druglab WHERE druglabLevel > 0";
        final w_2 _statement = w_2.d(0, sql);
        final String[] _tables = new String[] {"druglab"};
        // Observable query over the druglab table
        return this.database.e.b(_tables,
        new DruglabActiveQuery(this, _statement));
    }
}

 class InsertDruglabsCallable implements Callable<g_2> {
   final DruglabEntity[] druglabs;
   final DruglabDaoImpl dao;
   public InsertDruglabsCallable(DruglabDaoImpl dao ,DruglabEntity[] druglabs) {
      this.dao = dao;
      this.druglabs = druglabs;
   }

   // Inserts the druglabs inside a database transaction.
   @Override public g_2 call() {
      // l() is in finally so it runs even when g() throws. p() and the g_2.a result follow only a
      // normal return.
      dao.database.c();
      g_2 result;
      try {
         dao.insertAdapter.g(this.druglabs);
         dao.database.p();
         result = g_2.a;
      } finally {
         dao.database.l();
      }
      return result;
   }
}

 class UpdateDruglabCallable implements Callable<g_2> {
   final DruglabEntity druglab;
   final DruglabDaoImpl dao;
   public UpdateDruglabCallable(DruglabDaoImpl dao ,DruglabEntity druglab) {
      this.dao = dao;
      this.druglab = druglab;
   }

   // Updates the druglab inside a database transaction.
   @Override public g_2 call() {
      u_2 database = dao.database;
      // p() is skipped if e() throws, but l() in finally still runs.
      database.c();

      g_2 result;
      try {
         dao.updateAdapter.e(druglab);
         dao.database.p();
         result = g_2.a;
      } finally {
         dao.database.l();
      }
      return result;
   }
}
