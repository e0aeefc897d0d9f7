/*
 * Keeps the no-scent dialog's views: an amount field, a message label, and use-item and cancel
 * images. The constructor stores each reference once, and getRoot gives the container to show.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_noscent} (built by {@code ui.dialog.NoScentDialog}). */
public final class DialogNoscentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnCancel;
    @NonNull public final ImageView btnNoScentUseItem;
    /**
     * The amount input. Nothing here reads, parses or limits it.
     */
    @NonNull public final TextInputEditText noScentDialogAmountText;
    @NonNull public final TextView tvDialogNoScent;

    /**
     * Arguments are assigned in field order without checks. btnCancel precedes btnNoScentUseItem,
     * and both are ImageView, so a swap compiles.
     */
    public DialogNoscentBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnCancel, @NonNull ImageView btnNoScentUseItem, @NonNull TextInputEditText noScentDialogAmountText, @NonNull TextView tvDialogNoScent) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnNoScentUseItem = btnNoScentUseItem;
        this.noScentDialogAmountText = noScentDialogAmountText;
        this.tvDialogNoScent = tvDialogNoScent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
