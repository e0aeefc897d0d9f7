/*
 * Gathers the views of one business row (its buy button, image, divider and text fields) into
 * final fields that the constructor sets once, so code filling a row writes to them directly.
 * Nothing here looks views up, inflates them or validates them.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_business.xml: its root and the views the code reads. */
public final class ItemBusinessBinding implements ViewBinding {
    /**
     * The root is named rootView here rather than root as in most sibling bindings, so code moving
     * between bindings must use this name.
     */
    public final ConstraintLayout rootView;
    public final ImageView btnBusinessBuy;
    public final View divider;
    public final ImageView imageBusiness;
    public final TextView tvBusinessDaysAdd;
    public final TextView tvBusinessIncome;
    public final TextView tvBusinessLevel;
    public final TextView tvBusinessLifestyle;
    public final TextView tvBusinessName;
    public final TextView tvBusinessPrice;
    public final TextView tvBusinessRecpect;
    public final TextView tvPremium;

    /**
     * Stores twelve views in parameter order without checks; since many are TextViews, swapping
     * two arguments still compiles and only shows up as text in the wrong place.
     */
    public ItemBusinessBinding(ConstraintLayout rootView, ImageView btnBusinessBuy, View divider, ImageView imageBusiness, TextView tvBusinessDaysAdd, TextView tvBusinessIncome, TextView tvBusinessLevel, TextView tvBusinessLifestyle, TextView tvBusinessName, TextView tvBusinessPrice, TextView tvBusinessRecpect, TextView tvPremium) {
        this.rootView = rootView;
        this.btnBusinessBuy = btnBusinessBuy;
        this.divider = divider;
        this.imageBusiness = imageBusiness;
        this.tvBusinessDaysAdd = tvBusinessDaysAdd;
        this.tvBusinessIncome = tvBusinessIncome;
        this.tvBusinessLevel = tvBusinessLevel;
        this.tvBusinessLifestyle = tvBusinessLifestyle;
        this.tvBusinessName = tvBusinessName;
        this.tvBusinessPrice = tvBusinessPrice;
        this.tvBusinessRecpect = tvBusinessRecpect;
        this.tvPremium = tvPremium;
    }

    /**
     * Returns the same root on every call, typed as ConstraintLayout instead of ViewBinding's
     * View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
