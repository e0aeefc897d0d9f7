/*
 * Declares shipping-item storage: insert, update and delete are suspending calls that take a
 * Continuation and return Unit, and the two observe methods return LiveData for all items or for
 * one item by name.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.game.entity.ShippingItemsEntity;
import androidx.lifecycle.LiveData;
import java.util.List;

public interface ShippingItemDao {
   Object insertShippingItems(ShippingItemsEntity[] items, Continuation<? super Unit> continuation);

   Object updateShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation);

   Object deleteShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation);

   LiveData<List<ShippingItemsEntity>> observeShippingItems();

   LiveData<ShippingItemsEntity> observeShippingItemByName(String name);
}
