/*
 * Observes the pocket items for one fly-away city and passes their summed quantity, together with
 * that city, to the adapter's listener.
 */
package ui.adapters;

import androidx.lifecycle.Observer;

import app.data.City;

import app.game.entity.PocketEntity;

import java.util.List;

// Sums the quantities of the loaded items and reports the total for the city.
public final class PocketTotalObserver implements Observer {

    public PocketTotalObserver(FlyAwayAdapter adapter, City city) {
        this.adapter = adapter;
        this.city = city;
    }

    /**
     * Expects a List<PocketEntity>; an empty list reports 0. The quantities are summed as an int
     * and reported once per emission.
     */
    @Override
    public void onChanged(Object data) {
        List<PocketEntity> itemList = (List<PocketEntity>) data;

        int totalQuantity = 0;
        // A null list throws here when the loop starts; the cast above it is unchecked and does
        // not fail.
        for (PocketEntity item : itemList) {
            // Quantities 3, 4 and 10 give 17; once the total passes Integer.MAX_VALUE, the int
            // wraps to a negative value.
            totalQuantity += item.quantity;
        }

        // adapter.listener must be set before the first emission, or this call throws.
        adapter.listener.onFlyAway(city, totalQuantity);
    }

    public final FlyAwayAdapter adapter;
    public final City city;
}
