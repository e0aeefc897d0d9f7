/*
 * Callback that turns a list of shipping items into shipment records for one shipper and
 * destination. For each item it reads that shipper's success rate from the shared
 * AppFlags.defaults data and rolls whether the shipment succeeds. It then appends a ShippingEntity
 * to the list given at construction, which the creator holds as the same object.
 */
package ui.adapters;

import app.data.AppFlags;
import app.game.entity.ShipperEntity;
import app.game.entity.ShippingEntity;
import app.game.entity.ShippingItemsEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

public final class OfferListBuilder extends Lambda implements Function1 {
    public final ShipperAdapter adapter;
    public final ShipperEntity shipper;
    public final String destination;
    public final Ref.IntRef days;
    public final List<ShippingEntity> items;

    public OfferListBuilder(ShipperAdapter adapter, ShipperEntity shipper, String destination, Ref.IntRef days, ArrayList items) {
        super(1);
        this.adapter = adapter;
        this.shipper = shipper;
        this.destination = destination;
        this.days = days;
        this.items = items;
    }

    @Override
    public final Object invoke(Object shippingItems) {
        Iterator iterator = ((List<ShippingItemsEntity>) shippingItems).iterator();

        // The check at the top of the loop makes it a plain while over the iterator, so an empty
        // list returns Unit at once and adds nothing.
        do {
            if (!iterator.hasNext()) {
                return Unit.INSTANCE;
            }
            ShippingItemsEntity item = (ShippingItemsEntity) iterator.next();
            ShipperAdapter adapter = this.adapter;
            // getClass() only dereferences the adapter, so a null adapter throws here.
            adapter.getClass();
            ShipperEntity shipper = this.shipper;
            String name = shipper.name;
            int successRate;
            // Each of the four recognised names reads its own success-rate field; any other name
            // gets 0.
            switch (name) {
                case "DHX": {
                    successRate = AppFlags.defaults.shipper4SuccessRate;
                    break;
                }
                case "GLX": {
                    successRate = AppFlags.defaults.shipper3SuccessRate;
                    break;
                }
                case "UPX": {
                    successRate = AppFlags.defaults.shipper1SuccessRate;
                    break;
                }
                case "FEDIX": {
                    successRate = AppFlags.defaults.shipper2SuccessRate;
                    break;
                }
                default: {
                    successRate = 0;
                    break;
                }
            }
            // nextInt(101) returns 0 to 100 inclusive. A rate of 70 succeeds on 71 of 101 rolls, a
            // rate of 100 or more always succeeds, and a rate of 0 still succeeds on a roll of 0.
            boolean success = Random.Default.nextInt(101) <= successRate;
            // The current city and days.element are read for each item as it is built, not once for
            // the whole list.
            ShippingEntity shippingEntity =
                    new ShippingEntity(0, shipper.name, item.name,
                            AppFlags.defaults.currentCity, this.destination,
                            item.averagePrice, item.quantity,
                            this.days.element, success);
            List<ShippingEntity> items = this.items;
            items.add(shippingEntity);
        } while (true);
    }
}
