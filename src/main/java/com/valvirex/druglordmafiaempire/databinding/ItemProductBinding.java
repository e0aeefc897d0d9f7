/*
 * Holds a product row's views: a buy button, an arrow image, a percent text and the name, price
 * and quantity texts. Nothing here decides what the arrow or percent show; the constructor only
 * stores the references for the code that fills the row.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_product.xml: its root and the views the code reads. */
public final class ItemProductBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBuyProduct;
    public final ImageView imageViewArrow;
    public final TextView tvPercent;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;

    /**
     * Each argument is stored unchecked, and getRoot returns this same root on every call.
     */
    public ItemProductBinding(ConstraintLayout root, ImageView btnBuyProduct, ImageView imageViewArrow, TextView tvPercent, TextView tvProductName, TextView tvProductPrice, TextView tvProductQuantity) {
        this.root = root;
        this.btnBuyProduct = btnBuyProduct;
        this.imageViewArrow = imageViewArrow;
        this.tvPercent = tvPercent;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
