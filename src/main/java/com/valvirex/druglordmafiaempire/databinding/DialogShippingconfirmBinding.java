package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_shippingconfirm} (built by {@code ui.dialog.ShippingConfirmDialog}). The int {@code kind} tells which of the layouts of this shape it holds. */
public final class DialogShippingconfirmBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView firstButton; // btnShipCancel
    @NonNull public final ImageView secondButton; // btnShipOk
    @NonNull public final TextView firstText; // tvDialogShippingAddText
    public final int kind;

    public DialogShippingconfirmBinding(@NonNull ConstraintLayout root, @NonNull ImageView firstButton, @NonNull ImageView secondButton, @NonNull TextView firstText, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
