package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_loanneedpayback.xml. */
public final class DialogLoanneedpaybackBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** @+id/btnLoanDontPayBack */
    public final ImageView firstView;
    /** @+id/btnLoanPayBack */
    public final ImageView secondView;
    /** @+id/imageLoan */
    public final ImageView thirdView;
    /** @+id/tvDialogLoanPayBackIsEnoughMoney */
    public final TextView fourthView;
    /** @+id/tvDialogLoanPayBackName */
    public final TextView fifthView;

    public DialogLoanneedpaybackBinding(ConstraintLayout root, ImageView firstView, ImageView secondView, ImageView thirdView, TextView fourthView, TextView fifthView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
