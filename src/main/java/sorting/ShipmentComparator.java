/*
 * Orders shipments by daysLeft, in ascending order.
 */
package sorting;

import app.game.entity.ShippingEntity;

import java.util.Comparator;

/**
 * Order of the shipments screen: the shipment that arrives first comes first.
 */
public final class ShipmentComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        // Integer.compare cannot overflow the way subtraction can; a shipment with 2 days left
        // sorts before one with 5.
        return Integer.compare(((ShippingEntity) first).daysLeft, ((ShippingEntity) second).daysLeft);
    }
}
