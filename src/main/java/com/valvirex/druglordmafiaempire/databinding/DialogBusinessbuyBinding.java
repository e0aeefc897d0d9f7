/*
 * Exposes the business purchase confirmation dialog: a message text plus confirm and cancel
 * images. All of them are set once in the constructor and read back as plain fields.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_businessbuy.xml. */
public final class DialogBusinessbuyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDialogBusinessBuy;
    public final ImageView btnDialogBusinessBuyCancel;
    public final TextView tvDialogBusinessBuy;

    /**
     * Confirm comes before cancel in this argument list. Both are ImageView, so a swapped call
     * still compiles and reverses the two buttons.
     */
    public DialogBusinessbuyBinding(ConstraintLayout root, ImageView btnDialogBusinessBuy, ImageView btnDialogBusinessBuyCancel, TextView tvDialogBusinessBuy) {
        this.root = root;
        this.btnDialogBusinessBuy = btnDialogBusinessBuy;
        this.btnDialogBusinessBuyCancel = btnDialogBusinessBuyCancel;
        this.tvDialogBusinessBuy = tvDialogBusinessBuy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
