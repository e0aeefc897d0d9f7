/*
 * Bundles one row of a city's drug price list: the root, a guideline and the texts for city name,
 * price and quantity. The constructor only stores what it receives, so the views must already come
 * from the inflated row layout.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of item_citiesdrugprices.xml: its root and the views the code reads. */
public final class ItemCitiesdrugpricesBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Guideline only positions its neighbouring views and draws nothing itself.
     */
    public final Guideline guidelinePrice;
    public final TextView tvCityName;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;

    public ItemCitiesdrugpricesBinding(ConstraintLayout root, Guideline guidelinePrice, TextView tvCityName, TextView tvProductPrice, TextView tvProductQuantity) {
        this.root = root;
        this.guidelinePrice = guidelinePrice;
        this.tvCityName = tvCityName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
