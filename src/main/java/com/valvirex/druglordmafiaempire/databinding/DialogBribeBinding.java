/*
 * Wraps the bribe dialog's views: an amount field inside its TextInputLayout container, OK and
 * cancel images, a picture and a message. Every reference arrives through the constructor and
 * never changes, so a new dialog needs a new binding.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/dialog_bribe.xml. */
public final class DialogBribeBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout root;
    /** @+id/bribeAmountText */
    public final TextInputEditText bribeAmountText;
    /** @+id/bribeAmountTextContainer */
    public final TextInputLayout bribeAmountTextContainer;
    /** @+id/btnCancel */
    public final ImageView btnCancel;
    /** @+id/btnOk */
    public final ImageView btnOk;
    /** @+id/imageBribe */
    public final ImageView imageBribe;
    /** @+id/tvBribe */
    public final TextView tvBribe;

    /**
     * Arguments are stored in the order given, with no null or type checks. Swapping two ImageView
     * arguments, such as btnCancel and btnOk, compiles fine but wires the wrong buttons.
     */
    public DialogBribeBinding(ConstraintLayout root, TextInputEditText bribeAmountText, TextInputLayout bribeAmountTextContainer, ImageView btnCancel, ImageView btnOk, ImageView imageBribe, TextView tvBribe) {
        this.root = root;
        this.bribeAmountText = bribeAmountText;
        this.bribeAmountTextContainer = bribeAmountTextContainer;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.imageBribe = imageBribe;
        this.tvBribe = tvBribe;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
