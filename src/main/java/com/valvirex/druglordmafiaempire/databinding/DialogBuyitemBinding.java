/*
 * Gives typed access to the buy-item dialog: a product name label, an amount field, and buy and
 * cancel images. The constructor stores each reference once and never reassigns it.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/dialog_buyitem.xml. */
public final class DialogBuyitemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBuyItem;
    public final ImageView btnCancel;
    /** @+id/buyDialogAmountText */
    public final TextInputEditText buyDialogAmountText;
    /**
     * The product name label. This binding never writes to it, so its text is whatever the caller
     * sets.
     */
    public final TextView tvDialogProductName;

    public DialogBuyitemBinding(ConstraintLayout root, ImageView btnBuyItem, ImageView btnCancel, TextInputEditText buyDialogAmountText, TextView tvDialogProductName) {
        this.root = root;
        this.btnBuyItem = btnBuyItem;
        this.btnCancel = btnCancel;
        this.buyDialogAmountText = buyDialogAmountText;
        this.tvDialogProductName = tvDialogProductName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
