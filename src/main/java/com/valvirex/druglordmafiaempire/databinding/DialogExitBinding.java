/*
 * Wraps the exit prompt: a container plus yes and no images, stored once and read as fields.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_exit.xml. */
public final class DialogExitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnNo;
    public final ImageView btnYes;

    /**
     * btnNo comes before btnYes here. Both are ImageView, so a swapped call compiles.
     */
    public DialogExitBinding(ConstraintLayout root, ImageView btnNo, ImageView btnYes) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
