package app.data;

import common.Unit;
import coroutine.context.Continuation;
import app.game.entity.ShippingItemsEntity;
import persistence.LiveQuery;

/**
 * Insert takes an array so that several items are written in one call. Reads return live queries,
 * one of them filtered by name.
 */
public interface ShippingItemDao {
   Object insertShippingItems(ShippingItemsEntity[] items, Continuation<? super Unit> continuation);

   Object updateShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation);

   Object deleteShippingItem(ShippingItemsEntity item, Continuation<? super Unit> continuation);

   LiveQuery observeShippingItems();

   LiveQuery observeShippingItemByName(String name);
}
