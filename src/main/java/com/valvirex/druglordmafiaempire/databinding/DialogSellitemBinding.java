package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_sellitem} (built by {@code ui.dialog.SellItemDialogFragment}). */
public final class DialogSellitemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout a; // root
    @NonNull public final ImageView b; // btnCancel
    @NonNull public final ImageView c; // btnSellItem
    @NonNull public final TextView e; // tvDialogProductName
    @NonNull public final TextInputEditText amountInput; // sellDialogAmountText

    public DialogSellitemBinding(@NonNull ConstraintLayout a, @NonNull ImageView b, @NonNull ImageView c, @NonNull TextView e, @NonNull TextInputEditText amountInput) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.amountInput = amountInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }
}
