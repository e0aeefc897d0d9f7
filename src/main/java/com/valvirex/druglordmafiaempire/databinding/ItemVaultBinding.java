/*
 * Holds a vault row's views: a button, a guideline and the product's name, price and quantity
 * texts. Unlike the price row bindings, its guideline is guidelineName rather than guidelinePrice,
 * so code moving between those layouts must pick the right field. The constructor stores each view
 * unchecked.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of item_vault.xml: its root and the views the code reads. */
public final class ItemVaultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnVault;
    public final Guideline guidelineName;
    public final TextView tvProductName;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;

    public ItemVaultBinding(ConstraintLayout root, ImageView btnVault, Guideline guidelineName, TextView tvProductName, TextView tvProductPrice, TextView tvProductQuantity) {
        this.root = root;
        this.btnVault = btnVault;
        this.guidelineName = guidelineName;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
