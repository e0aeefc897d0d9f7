package sorting;

import app.game.entity.ShippingEntity;

import java.util.Comparator;

/**
 * Order of the shipments screen: the shipment that arrives first comes first.
 */
public final class ShipmentComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((ShippingEntity) a).daysLeft, ((ShippingEntity) b).daysLeft);
    }
}
