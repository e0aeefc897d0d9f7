/*
 * Declares two writes in the Kotlin suspend shape, with a trailing Continuation and an Object
 * result, and one read returned as LiveData for callers to observe.
 */
package app.data;

import app.game.entity.PropertyEntity;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

/**
 * Same shape as BusinessDao, over PropertyEntity instead of BusinessEntity.
 */
public interface PropertyDao {
   Object update(PropertyEntity entity, Continuation<? super Unit> continuation);

   Object insertAll(PropertyEntity[] entities, Continuation<? super Unit> continuation);

   LiveData<List<PropertyEntity>> observeAll();
}
