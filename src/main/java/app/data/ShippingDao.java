/*
 * Declares the shipping-table operations: update, insert and delete take a Continuation and return
 * Object, two methods return LiveData lists (one filtered by a toCity argument), and
 * getAllShippings and findShipping return their results directly without a continuation.
 */
package app.data;

import app.game.entity.ShippingEntity;
import java.util.ArrayList;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.List;

public abstract interface ShippingDao {

    public abstract Object updateShipping(ShippingEntity shippingEntity, Continuation<? super Unit> continuation);

    public abstract Object insertShippings(ShippingEntity[] shippingEntities, Continuation<? super Unit> continuation);

    public abstract LiveData<List<ShippingEntity>> observeArrivedShippings(String toCity);

    public abstract ArrayList<ShippingEntity> getAllShippings();

    public abstract LiveData<List<ShippingEntity>> observeShippings();

    /**
     * Matches on four strings together: shipper, product, origin city and destination city.
     */
    public abstract ShippingEntity findShipping(String shipperName, String productName, String fromCity, String toCity);

    public abstract Object deleteShipping(ShippingEntity shippingEntity, Continuation<? super Unit> continuation);
}
