/*
 * Handles a tap on an affordable city row by subscribing to the pocket list of the adapter's view
 * model, under the adapter's lifecycle owner. Each tap registers a new observer: a
 * PocketTotalObserver for the city, wrapped in a SelfRemovingObserver that is also given the
 * LiveData it is attached to.
 */
package ui.adapters;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.City;
import app.game.entity.PocketEntity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FlyAwayClickListener implements View.OnClickListener {

    public final FlyAwayAdapter host;
    public final City city;

    public FlyAwayClickListener(FlyAwayAdapter host, City city) {
        super();
        this.host = host;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        FlyAwayAdapter host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        City city = this.city;
        Intrinsics.checkNotNullParameter(city, "$city");
        LiveData<List<PocketEntity>> allPockets = host.pocketViewModel.allPockets;
        PocketTotalObserver observer = new PocketTotalObserver(host, city);
        SelfRemovingObserver selfRemovingObserver = new SelfRemovingObserver(allPockets, observer);
        // LiveData delivers its current value, if one is set, once the owner is at least started.
        allPockets.observe(host.owner, selfRemovingObserver);
    }
}
