package app.data;

import app.game.entity.ShippingEntity;
import java.util.ArrayList;
import n1.y;
import o8.g_2;
import coroutine.context.d_2;

public abstract interface ShippingDao {

    public abstract Object updateShipping(ShippingEntity shippingEntity, d_2<? super g_2> continuation);

    public abstract Object insertShippings(ShippingEntity[] shippingEntities, d_2<? super g_2> continuation);

    public abstract y observeShippingsByShipper(String shipperName);

    /**
     * Unlike the other methods, this takes no continuation and returns its list directly.
     */
    public abstract ArrayList getAllShippings();

    public abstract y observeShippings();

    /**
     * Looks up one shipping by shipper, product, origin city and destination city together.
     */
    public abstract ShippingEntity findShipping(String shipperName, String productName, String fromCity, String toCity);

    public abstract Object insertShipping(ShippingEntity shippingEntity, d_2<? super g_2> continuation);
}
