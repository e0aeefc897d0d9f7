/*
 * Gathers a drug lab row's views into final public fields: the buy button, image, divider and
 * eight text fields. The constructor stores each argument unchecked; filling the row and handling
 * clicks happen in code that reads these fields.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_druglab.xml: its root and the views the code reads. */
public final class ItemDruglabBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDruglabBuy;
    public final View divider;
    public final ImageView imageDruglab;
    public final TextView tvDruglabDailyProduct;
    public final TextView tvDruglabLevel;
    public final TextView tvDruglabLifestyle;
    public final TextView tvDruglabName;
    public final TextView tvDruglabPrice;
    public final TextView tvDruglabRecpect;
    public final TextView tvPremium;

    /**
     * Eight TextView parameters sit in a row, so a swapped argument still compiles; the order here
     * is the contract callers must match.
     */
    public ItemDruglabBinding(ConstraintLayout root, ImageView btnDruglabBuy, View divider, ImageView imageDruglab, TextView tvDruglabDailyProduct, TextView tvDruglabLevel, TextView tvDruglabLifestyle, TextView tvDruglabName, TextView tvDruglabPrice, TextView tvDruglabRecpect, TextView tvPremium) {
        this.root = root;
        this.btnDruglabBuy = btnDruglabBuy;
        this.divider = divider;
        this.imageDruglab = imageDruglab;
        this.tvDruglabDailyProduct = tvDruglabDailyProduct;
        this.tvDruglabLevel = tvDruglabLevel;
        this.tvDruglabLifestyle = tvDruglabLifestyle;
        this.tvDruglabName = tvDruglabName;
        this.tvDruglabPrice = tvDruglabPrice;
        this.tvDruglabRecpect = tvDruglabRecpect;
        this.tvPremium = tvPremium;
    }

    /**
     * Returns root unchanged, so repeated calls give the same view instance.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
