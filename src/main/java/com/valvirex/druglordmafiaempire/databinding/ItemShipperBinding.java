/*
 * Binds one shipper row: a ship button and the shipper's name, price and trust texts. As in the
 * business binding, the root field is named rootView. getRoot returns it unchanged, and the
 * constructor checks none of its arguments.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_shipper.xml: its root and the views the code reads. */
public final class ItemShipperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnShip;
    public final TextView tvShipperName;
    public final TextView tvShipperPrice;
    public final TextView tvShipperTrust;

    public ItemShipperBinding(ConstraintLayout rootView, ImageView btnShip, TextView tvShipperName, TextView tvShipperPrice, TextView tvShipperTrust) {
        this.rootView = rootView;
        this.btnShip = btnShip;
        this.tvShipperName = tvShipperName;
        this.tvShipperPrice = tvShipperPrice;
        this.tvShipperTrust = tvShipperTrust;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
