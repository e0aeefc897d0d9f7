/*
 * Exposes the finances screen's root, its deposit and withdraw buttons, a loan list and the bank
 * text. A fragment can show the bank value, fill the loan list and handle both buttons.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_finances.xml: its root and the views the code reads. */
public final class FragmentFinancesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDeposit;
    public final ImageView btnWithdraw;
    /**
     * The only list in this binding; nothing here sets its adapter or layout manager.
     */
    public final RecyclerView recyclerLoan;
    public final TextView tvBank;

    public FragmentFinancesBinding(ConstraintLayout root, ImageView btnDeposit, ImageView btnWithdraw, RecyclerView recyclerLoan, TextView tvBank) {
        this.root = root;
        this.btnDeposit = btnDeposit;
        this.btnWithdraw = btnWithdraw;
        this.recyclerLoan = recyclerLoan;
        this.tvBank = tvBank;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
