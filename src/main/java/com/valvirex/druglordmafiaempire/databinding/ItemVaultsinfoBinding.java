/*
 * Binds a vault info row that has only name, price and quantity texts under a ConstraintLayout
 * root, and no button field. The constructor stores the four views as given, and getRoot returns
 * the root.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_vaultsinfo.xml: its root and the views the code reads. */
public final class ItemVaultsinfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;

    public ItemVaultsinfoBinding(ConstraintLayout root, TextView tvProductName, TextView tvProductPrice, TextView tvProductQuantity) {
        this.root = root;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
