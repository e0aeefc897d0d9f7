/*
 * Keeps the take-loan dialog's views: an amount field, two labels (tvDialogLoan and tvHowManyGet),
 * and get and cancel images. The constructor assigns all six final fields, and getRoot returns the
 * container.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/dialog_loanget.xml. */
public final class DialogLoangetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCancel;
    public final ImageView btnLoanGet;
    /**
     * The amount input. Its raw text is not parsed or bounded here, so an empty or non-numeric
     * entry must be handled by whatever reads it.
     */
    public final TextInputEditText getLoanAmountText;
    public final TextView tvDialogLoan;
    public final TextView tvHowManyGet;

    public DialogLoangetBinding(ConstraintLayout root, ImageView btnCancel, ImageView btnLoanGet, TextInputEditText getLoanAmountText, TextView tvDialogLoan, TextView tvHowManyGet) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnLoanGet = btnLoanGet;
        this.getLoanAmountText = getLoanAmountText;
        this.tvDialogLoan = tvDialogLoan;
        this.tvHowManyGet = tvHowManyGet;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
