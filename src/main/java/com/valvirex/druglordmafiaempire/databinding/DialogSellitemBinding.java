/*
 * Exposes the sell-item dialog: a product name label, an amount field, and sell and cancel images.
 * Its constructor takes the label before the amount field, while the buy binding lists the amount
 * field first, so the two are not interchangeable at call sites.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_sellitem} (built by {@code ui.dialog.SellItemDialogFragment}). */
public final class DialogSellitemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnCancel;
    @NonNull public final ImageView btnSellItem;
    @NonNull public final TextView tvDialogProductName;
    /**
     * The amount input. Its text is neither parsed nor limited here, so empty or non-numeric input
     * reaches whatever reads it.
     */
    @NonNull public final TextInputEditText sellDialogAmountText;

    public DialogSellitemBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnCancel, @NonNull ImageView btnSellItem, @NonNull TextView tvDialogProductName, @NonNull TextInputEditText sellDialogAmountText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSellItem = btnSellItem;
        this.tvDialogProductName = tvDialogProductName;
        this.sellDialogAmountText = sellDialogAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
