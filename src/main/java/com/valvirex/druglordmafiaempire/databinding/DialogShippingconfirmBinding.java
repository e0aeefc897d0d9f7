/*
 * Stores a confirmation dialog's root, its OK and cancel buttons and its message text, along with
 * kind. One binding type can therefore serve several layouts of the same shape, and the caller can
 * branch on kind while wiring the same three view fields.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_shippingconfirm} (built by {@code ui.dialog.ShippingConfirmDialog}). The int {@code kind} tells which of the layouts of this shape it holds. */
public final class DialogShippingconfirmBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnShipCancel;
    @NonNull public final ImageView btnShipOk;
    @NonNull public final TextView tvDialogShippingAddText;
    /**
     * Stored as given with no range check, so any int is accepted. What each value means rests
     * with the code that creates and reads this binding.
     */
    public final int kind;

    public DialogShippingconfirmBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnShipCancel, @NonNull ImageView btnShipOk, @NonNull TextView tvDialogShippingAddText, int kind) {
        this.root = root;
        this.btnShipCancel = btnShipCancel;
        this.btnShipOk = btnShipOk;
        this.tvDialogShippingAddText = tvDialogShippingAddText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
