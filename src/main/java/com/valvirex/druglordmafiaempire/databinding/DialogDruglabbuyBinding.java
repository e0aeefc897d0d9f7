/*
 * Wraps the lab purchase dialog: a message text with confirm and cancel images. The root field is
 * named rootView here, unlike several sibling bindings, so code that handles these classes
 * together should go through getRoot.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_druglabbuy.xml. */
public final class DialogDruglabbuyBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout rootView;
    public final ImageView btnDialogDruglabBuy;
    public final ImageView btnDialogDruglabBuyCancel;
    public final TextView tvDialogDruglabBuy;

    /**
     * Four plain assignments with no checks; the arguments follow the field order.
     */
    public DialogDruglabbuyBinding(ConstraintLayout rootView, ImageView btnDialogDruglabBuy, ImageView btnDialogDruglabBuyCancel, TextView tvDialogDruglabBuy) {
        this.rootView = rootView;
        this.btnDialogDruglabBuy = btnDialogDruglabBuy;
        this.btnDialogDruglabBuyCancel = btnDialogDruglabBuyCancel;
        this.tvDialogDruglabBuy = tvDialogDruglabBuy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
