/*
 * Gathers a property row's views (a buy button, image, divider and seven text fields) into final
 * public fields that the row code writes to. The constructor only stores what it is given, so all
 * of them must come from one inflated row.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_property.xml: its root and the views the code reads. */
public final class ItemPropertyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnPropertyBuy;
    public final View divider;
    public final ImageView imageProperty;
    public final TextView tvPremium;
    public final TextView tvPropertyInventoryAdd;
    public final TextView tvPropertyLevel;
    public final TextView tvPropertyLifestyle;
    public final TextView tvPropertyName;
    public final TextView tvPropertyPrice;
    public final TextView tvPropertyRecpect;

    /**
     * The parameter order differs from the business and drug lab bindings: tvPremium comes before
     * the property texts rather than last. A call copied from one of those must be reordered.
     */
    public ItemPropertyBinding(ConstraintLayout root, ImageView btnPropertyBuy, View divider, ImageView imageProperty, TextView tvPremium, TextView tvPropertyInventoryAdd, TextView tvPropertyLevel, TextView tvPropertyLifestyle, TextView tvPropertyName, TextView tvPropertyPrice, TextView tvPropertyRecpect) {
        this.root = root;
        this.btnPropertyBuy = btnPropertyBuy;
        this.divider = divider;
        this.imageProperty = imageProperty;
        this.tvPremium = tvPremium;
        this.tvPropertyInventoryAdd = tvPropertyInventoryAdd;
        this.tvPropertyLevel = tvPropertyLevel;
        this.tvPropertyLifestyle = tvPropertyLifestyle;
        this.tvPropertyName = tvPropertyName;
        this.tvPropertyPrice = tvPropertyPrice;
        this.tvPropertyRecpect = tvPropertyRecpect;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
