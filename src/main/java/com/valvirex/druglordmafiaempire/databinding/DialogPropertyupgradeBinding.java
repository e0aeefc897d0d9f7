/*
 * Exposes the property upgrade confirmation: a message plus upgrade and cancel images. The
 * constructor assigns the four final fields once, and getRoot returns the container so it can be
 * shown before listeners go on the two images.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_propertyupgrade} (built by {@code ui.dialog.PropertyUpgradeDialog}). */
public final class DialogPropertyupgradeBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnDialogPropertyUpgrade;
    @NonNull public final ImageView btnDialogPropertyUpgradeCancel;
    @NonNull public final TextView tvDialogPropertyUpgrade;

    /**
     * Upgrade precedes cancel among the ImageView arguments, and a swapped call still compiles.
     */
    public DialogPropertyupgradeBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnDialogPropertyUpgrade, @NonNull ImageView btnDialogPropertyUpgradeCancel, @NonNull TextView tvDialogPropertyUpgrade) {
        this.root = root;
        this.btnDialogPropertyUpgrade = btnDialogPropertyUpgrade;
        this.btnDialogPropertyUpgradeCancel = btnDialogPropertyUpgradeCancel;
        this.tvDialogPropertyUpgrade = tvDialogPropertyUpgrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
