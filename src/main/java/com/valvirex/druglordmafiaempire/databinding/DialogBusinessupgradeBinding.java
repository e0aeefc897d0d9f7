/*
 * Keeps the business upgrade dialog's views: a message plus confirm and cancel images. The
 * constructor fills the four final fields, and getRoot returns the container the caller displays.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_businessupgrade.xml. */
public final class DialogBusinessupgradeBinding implements ViewBinding {
    /**
     * The same object that getRoot returns. Nothing checks that the other views sit inside it.
     */
    public final ConstraintLayout root;
    /** @+id/btnDialogBusinessUpgrade */
    public final ImageView btnDialogBusinessUpgrade;
    /** @+id/btnDialogBusinessUpgradeCancel */
    public final ImageView btnDialogBusinessUpgradeCancel;
    public final TextView tvDialogBusinessUpgrade;

    public DialogBusinessupgradeBinding(ConstraintLayout root, ImageView btnDialogBusinessUpgrade, ImageView btnDialogBusinessUpgradeCancel, TextView tvDialogBusinessUpgrade) {
        this.root = root;
        this.btnDialogBusinessUpgrade = btnDialogBusinessUpgrade;
        this.btnDialogBusinessUpgradeCancel = btnDialogBusinessUpgradeCancel;
        this.tvDialogBusinessUpgrade = tvDialogBusinessUpgrade;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
