/*
 * Wraps the loan repayment dialog: a message text, repay and cancel images, and an int kind. kind
 * is saved exactly as passed, and nothing in this class reads or checks it.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_loanback.xml. */
public final class DialogLoanbackBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout root;
    /** @+id/btnCancel */
    public final ImageView btnCancel;
    /** @+id/btnLoanBack */
    public final ImageView btnLoanBack;
    /** @+id/tvDialogLoan */
    public final TextView tvDialogLoan;
    /** Which of the merged layouts this binding holds ; 1 for dialog_loanback. */
    public final int kind;

    /**
     * btnCancel comes first, then btnLoanBack. Both are ImageView, so the order at each call site
     * decides which is which.
     */
    public DialogLoanbackBinding(ConstraintLayout root, ImageView btnCancel, ImageView btnLoanBack, TextView tvDialogLoan, int kind) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnLoanBack = btnLoanBack;
        this.tvDialogLoan = tvDialogLoan;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
