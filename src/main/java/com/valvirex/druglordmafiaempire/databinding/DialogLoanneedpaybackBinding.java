/*
 * Gathers the loan payback prompt: pay and don't-pay images, a picture, and two labels,
 * tvDialogLoanPayBackName and tvDialogLoanPayBackIsEnoughMoney. All six references are fixed in
 * the constructor, so callers fill both labels and wire both buttons on the same binding.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_loanneedpayback.xml. */
public final class DialogLoanneedpaybackBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** @+id/btnLoanDontPayBack */
    public final ImageView btnLoanDontPayBack;
    /** @+id/btnLoanPayBack */
    public final ImageView btnLoanPayBack;
    /** @+id/imageLoan */
    public final ImageView imageLoan;
    /** @+id/tvDialogLoanPayBackIsEnoughMoney */
    public final TextView tvDialogLoanPayBackIsEnoughMoney;
    /** @+id/tvDialogLoanPayBackName */
    public final TextView tvDialogLoanPayBackName;

    /**
     * btnLoanDontPayBack comes before btnLoanPayBack. Swapping these two ImageView arguments
     * compiles but inverts the player's choice.
     */
    public DialogLoanneedpaybackBinding(ConstraintLayout root, ImageView btnLoanDontPayBack, ImageView btnLoanPayBack, ImageView imageLoan, TextView tvDialogLoanPayBackIsEnoughMoney, TextView tvDialogLoanPayBackName) {
        this.root = root;
        this.btnLoanDontPayBack = btnLoanDontPayBack;
        this.btnLoanPayBack = btnLoanPayBack;
        this.imageLoan = imageLoan;
        this.tvDialogLoanPayBackIsEnoughMoney = tvDialogLoanPayBackIsEnoughMoney;
        this.tvDialogLoanPayBackName = tvDialogLoanPayBackName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
