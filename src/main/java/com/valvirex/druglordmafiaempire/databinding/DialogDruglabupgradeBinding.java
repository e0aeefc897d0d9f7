/*
 * Exposes the lab upgrade confirmation: a message text plus upgrade and cancel images, all set
 * once by the constructor. getRoot returns rootView, the container to display.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_druglabupgrade.xml. */
public final class DialogDruglabupgradeBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout rootView;
    public final ImageView btnDialogDruglabUpgrade;
    public final ImageView btnDialogDruglabUpgradeCancel;
    public final TextView tvDialogDruglabUpgrade;

    /**
     * No argument is checked. Both buttons are ImageView, so passing them in the wrong order still
     * compiles and reverses their roles.
     */
    public DialogDruglabupgradeBinding(ConstraintLayout rootView, ImageView btnDialogDruglabUpgrade, ImageView btnDialogDruglabUpgradeCancel, TextView tvDialogDruglabUpgrade) {
        this.rootView = rootView;
        this.btnDialogDruglabUpgrade = btnDialogDruglabUpgrade;
        this.btnDialogDruglabUpgradeCancel = btnDialogDruglabUpgradeCancel;
        this.tvDialogDruglabUpgrade = tvDialogDruglabUpgrade;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
