/*
 * Holds the need-premium dialog's root, its OK button, an image and a message text. A caller can
 * set the message and react to the button. The constructor stores the views it is given and
 * performs no lookups.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_weaponneedpremium} (built by {@code ui.dialog.NeedPremiumDialogFragment}). */
public final class DialogWeaponneedpremiumBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * The only button this binding exposes, so it is the one control a handler can attach to
     * through it.
     */
    @NonNull public final ImageView btnDialogNeedPremiumOK;
    @NonNull public final ImageView imageNeedPremium;
    @NonNull public final TextView tvDialogNeedPremium;

    public DialogWeaponneedpremiumBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnDialogNeedPremiumOK, @NonNull ImageView imageNeedPremium, @NonNull TextView tvDialogNeedPremium) {
        this.root = root;
        this.btnDialogNeedPremiumOK = btnDialogNeedPremiumOK;
        this.imageNeedPremium = imageNeedPremium;
        this.tvDialogNeedPremium = tvDialogNeedPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
