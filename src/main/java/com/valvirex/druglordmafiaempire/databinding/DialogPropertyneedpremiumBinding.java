/*
 * Keeps the property premium-required dialog's views: an OK image, a picture, a message and an int
 * kind. It has the same four-view shape as the business premium binding but names its container
 * root instead of rootView.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_propertyneedpremium} (built by {@code ui.dialog.PropertyNeedPremiumDialog}). The int {@code kind} tells which of the layouts of this shape it holds. */
public final class DialogPropertyneedpremiumBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnDialogNeedPremiumOK;
    @NonNull public final ImageView imageNeedPremium;
    @NonNull public final TextView tvDialogNeedPremium;
    /**
     * kind is stored unchanged, and this class neither checks nor reads it.
     */
    public final int kind;

    public DialogPropertyneedpremiumBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnDialogNeedPremiumOK, @NonNull ImageView imageNeedPremium, @NonNull TextView tvDialogNeedPremium, int kind) {
        this.root = root;
        this.btnDialogNeedPremiumOK = btnDialogNeedPremiumOK;
        this.imageNeedPremium = imageNeedPremium;
        this.tvDialogNeedPremium = tvDialogNeedPremium;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
