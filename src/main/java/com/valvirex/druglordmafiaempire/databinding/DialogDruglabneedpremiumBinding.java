/*
 * The leanest binding here: only the container and one OK image, with no field for a message or
 * picture.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_druglabneedpremium} (built by {@code ui.dialog.NeedPremiumDialog}). */
public final class DialogDruglabneedpremiumBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnDialogNeedPremiumOK;

    public DialogDruglabneedpremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDialogNeedPremiumOK) {
        this.rootView = rootView;
        this.btnDialogNeedPremiumOK = btnDialogNeedPremiumOK;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
