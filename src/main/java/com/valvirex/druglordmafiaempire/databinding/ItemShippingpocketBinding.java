/*
 * Binds a shipping pocket row: one button and the pocket item's name and quantity texts. Its shape
 * matches the shipping item binding, but the two types are not interchangeable, since neither
 * extends the other and their field names differ.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_shippingpocket.xml: its root and the views the code reads. */
public final class ItemShippingpocketBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnShippingPocket;
    public final TextView tvShippingPocketName;
    public final TextView tvShippingPocketQuantity;

    public ItemShippingpocketBinding(ConstraintLayout root, ImageView btnShippingPocket, TextView tvShippingPocketName, TextView tvShippingPocketQuantity) {
        this.root = root;
        this.btnShippingPocket = btnShippingPocket;
        this.tvShippingPocketName = tvShippingPocketName;
        this.tvShippingPocketQuantity = tvShippingPocketQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
