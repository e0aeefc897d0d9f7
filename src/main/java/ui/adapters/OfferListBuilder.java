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

/**
 * Appends one ShippingEntity to the caller's items for every entry in the given list, and returns
 * only when the list is exhausted.
 */
public final class OfferListBuilder extends Lambda implements Function1 {
    public final ShipperAdapter adapter;
    public final ShipperEntity product;
    public final String name;
    public final Ref.IntRef reference;
    public final List<ShippingEntity> items;

    public OfferListBuilder(ShipperAdapter adapter, ShipperEntity product, String name, Ref.IntRef reference, ArrayList items) {
        super(1);
        this.adapter = adapter;
        this.product = product;
        this.name = name;
        this.reference = reference;
        this.items = items;
    }

    @Override
    public final Object invoke(Object offer) {
        Iterator iterator = ((List<ShippingItemsEntity>) offer).iterator();

        do {
            if (!iterator.hasNext()) {
                return Unit.INSTANCE;
            }
            ShippingItemsEntity itemEach = (ShippingItemsEntity) iterator.next();
            ShipperAdapter this$0 = this.adapter;
            this$0.getClass();
            ShipperEntity product = this.product;
            String name = product.name;
            int numDelay;
            // Maps the shipper name to its success rate. Names must match exactly, and any other
            // name gets a rate of 0.
            switch (name) {
                case "DHX": {
                    numDelay = AppFlags.defaults.shipper4SuccessRate;
                    break;
                }
                case "GLX": {
                    numDelay = AppFlags.defaults.shipper3SuccessRate;
                    break;
                }
                case "UPX": {
                    numDelay = AppFlags.defaults.shipper1SuccessRate;
                    break;
                }
                case "FEDIX": {
                    numDelay = AppFlags.defaults.shipper2SuccessRate;
                    break;
                }
                default: {
                    numDelay = 0;
                    break;
                }
            }
            // Each item is rolled separately, so items in one shipment can succeed or fail
            // independently.
            boolean success = Random.Default.nextInt(101) <= numDelay;
            // The current city and reference.element are read for each item as it is built, not once for
            // the whole list.
            ShippingEntity shippingEntity =
                    new ShippingEntity(0, product.name, itemEach.name,
                            AppFlags.defaults.currentCity, this.name,
                            itemEach.averagePrice, itemEach.quantity,
                            this.reference.element, success);
            List<ShippingEntity> items = this.items;
            items.add(shippingEntity);
        } while (true);
    }
}
