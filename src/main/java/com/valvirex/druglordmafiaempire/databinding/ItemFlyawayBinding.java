/*
 * Binds one destination row of the fly-away list, keeping the button, city name and city price
 * views that the row code writes to. Only the constructor sets these final fields, and it checks
 * none of them.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_flyaway.xml: its root and the views the code reads. */
public final class ItemFlyawayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnFlyAway;
    public final TextView tvCityName;
    public final TextView tvCityPrice;

    public ItemFlyawayBinding(ConstraintLayout root, ImageView btnFlyAway, TextView tvCityName, TextView tvCityPrice) {
        this.root = root;
        this.btnFlyAway = btnFlyAway;
        this.tvCityName = tvCityName;
        this.tvCityPrice = tvCityPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
