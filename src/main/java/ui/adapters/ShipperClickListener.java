/*
 * Click handler for a shipper row's button: onClick passes the shipper captured at bind time to
 * the adapter's clickListener through onShipperChosen.
 */
package ui.adapters;

import android.view.View;

import app.game.entity.ShipperEntity;

public final class ShipperClickListener implements View.OnClickListener {

    public final ShipperAdapter adapter;
    public final ShipperEntity shipper;

        public ShipperClickListener(ShipperAdapter adapter, ShipperEntity shipper) {
        this.adapter = adapter;
        this.shipper = shipper;
    }


    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onShipperChosen(shipper);
    }
}
