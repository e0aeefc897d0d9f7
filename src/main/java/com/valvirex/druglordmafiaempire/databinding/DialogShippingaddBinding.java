/*
 * Collects the shipping-add dialog's root, its add and cancel buttons, two labels, and the amount
 * input with its Material container. Code handling the dialog can fill the labels, read the typed
 * amount and react to either button through these fields. The constructor only stores the
 * references it is given, so every view must already be found. The fields are final and stay tied
 * to that one inflated layout.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_shippingadd} (built by {@code ui.dialog.ShippingAddDialog}). */
public final class DialogShippingaddBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnAddToShipping;
    @NonNull public final ImageView btnCancel;
    @NonNull public final TextView tvDialogShippingAddText;
    @NonNull public final TextView tvHowManyAddToShipping;
    /**
     * Holds the typed amount as raw text; parsing it and rejecting empty or bad input is left to
     * the caller.
     */
    @NonNull public final TextInputEditText shippingDialogAddAmountText;
    /**
     * Kept next to the edit text because the TextInputLayout, not the inner field, is the Material
     * view that shows hint and error state for the input.
     */
    @NonNull public final TextInputLayout shippingDialogAddAmountTextContainer;

    public DialogShippingaddBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnAddToShipping, @NonNull ImageView btnCancel, @NonNull TextView tvDialogShippingAddText, @NonNull TextView tvHowManyAddToShipping, @NonNull TextInputEditText shippingDialogAddAmountText, @NonNull TextInputLayout shippingDialogAddAmountTextContainer) {
        this.root = root;
        this.btnAddToShipping = btnAddToShipping;
        this.btnCancel = btnCancel;
        this.tvDialogShippingAddText = tvDialogShippingAddText;
        this.tvHowManyAddToShipping = tvHowManyAddToShipping;
        this.shippingDialogAddAmountText = shippingDialogAddAmountText;
        this.shippingDialogAddAmountTextContainer = shippingDialogAddAmountTextContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
