/*
 * Carries the oops notice: an OK image, a picture, a message and an int kind, all fixed at
 * construction. getRoot returns rootView, the container to display.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_oops} (built by {@code ui.dialog.OopsDialog}). The int {@code kind} tells which of the layouts of this shape it holds. */
public final class DialogOopsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnOopsOk;
    @NonNull public final ImageView imageOops;
    @NonNull public final TextView tvDialogOops;
    /**
     * Saved as passed, with no range check. The class never reads it, so any meaning lies with the
     * code that builds or reads the binding.
     */
    public final int kind;

    public DialogOopsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOopsOk, @NonNull ImageView imageOops, @NonNull TextView tvDialogOops, int kind) {
        this.rootView = rootView;
        this.btnOopsOk = btnOopsOk;
        this.imageOops = imageOops;
        this.tvDialogOops = tvDialogOops;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
