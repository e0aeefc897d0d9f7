/*
 * Declares the business-table access: a suspending update of one entity, a suspending insert of an
 * array, and an observed list of every row.
 */
package app.data;

import app.game.entity.BusinessEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public interface BusinessDao {
   Object update(BusinessEntity entity, Continuation<? super Unit> continuation);

   Object insertAll(BusinessEntity[] entities, Continuation<? super Unit> continuation);

   LiveData<List<BusinessEntity>> observeAll();
}
