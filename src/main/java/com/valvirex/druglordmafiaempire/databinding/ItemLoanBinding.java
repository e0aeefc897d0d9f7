/*
 * Holds one loan row's views: an action button and texts for the loan's name, rate, days, days
 * left and debt. The fields are final and set once, so a binding stays tied to one inflated row.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_loan.xml: its root and the views the code reads. */
public final class ItemLoanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnLoan;
    public final TextView tvLoanDays;
    public final TextView tvLoanDaysLeft;
    public final TextView tvLoanDebt;
    public final TextView tvLoanName;
    public final TextView tvLoanRate;

    /**
     * Five TextViews arrive in a fixed order and are stored unchecked, so callers must match this
     * order exactly or text lands in the wrong view.
     */
    public ItemLoanBinding(ConstraintLayout root, ImageView btnLoan, TextView tvLoanDays, TextView tvLoanDaysLeft, TextView tvLoanDebt, TextView tvLoanName, TextView tvLoanRate) {
        this.root = root;
        this.btnLoan = btnLoan;
        this.tvLoanDays = tvLoanDays;
        this.tvLoanDaysLeft = tvLoanDaysLeft;
        this.tvLoanDebt = tvLoanDebt;
        this.tvLoanName = tvLoanName;
        this.tvLoanRate = tvLoanRate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
