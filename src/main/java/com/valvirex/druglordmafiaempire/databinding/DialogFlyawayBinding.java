/*
 * Carries the fly-away dialog, which has only a container and a RecyclerView named recyclerCity.
 * No adapter or layout manager is set here, so the list shows nothing until a caller attaches
 * them.
 */
package com.valvirex.druglordmafiaempire.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_flyaway} (built by {@code ui.dialog.ProductSelectDialog}). */
public final class DialogFlyawayBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView recyclerCity;

    public DialogFlyawayBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerCity) {
        this.root = root;
        this.recyclerCity = recyclerCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
