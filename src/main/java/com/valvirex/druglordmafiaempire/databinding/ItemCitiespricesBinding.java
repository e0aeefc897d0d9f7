/*
 * Holds one row of the city price list: a guideline plus name, price and quantity texts.
 * ProductPriceAdapter builds it only after checking each view, and passes root to its view holder,
 * so root must be the inflated row itself.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of item_citiesprices.xml: its root and the views the code reads. */
public final class ItemCitiespricesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline guidelinePrice;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;

    public ItemCitiespricesBinding(ConstraintLayout root, Guideline guidelinePrice, TextView tvProductName, TextView tvProductPrice, TextView tvProductQuantity) {
        this.root = root;
        this.guidelinePrice = guidelinePrice;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
