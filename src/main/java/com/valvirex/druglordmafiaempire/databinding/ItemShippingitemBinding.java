/*
 * Holds a shipping item row: a cancel button and the item's name and quantity texts. The
 * constructor only stores the references, so the caller must look up and check the views before
 * building it; getRoot hands back the row root.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_shippingitem.xml: its root and the views the code reads. */
public final class ItemShippingitemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnShippingItemCancel;
    public final TextView tvShippingItemName;
    public final TextView tvShippingItemQuantity;

    public ItemShippingitemBinding(ConstraintLayout root, ImageView btnShippingItemCancel, TextView tvShippingItemName, TextView tvShippingItemQuantity) {
        this.root = root;
        this.btnShippingItemCancel = btnShippingItemCancel;
        this.tvShippingItemName = tvShippingItemName;
        this.tvShippingItemQuantity = tvShippingItemQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
