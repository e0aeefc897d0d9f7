/*
 * Groups the six views of the bank withdraw dialog behind final fields that the constructor sets
 * once. Callers show getRoot, wire listeners on the two button images and read the amount from the
 * text field.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/dialog_bankwithdraw.xml. */
public final class DialogBankwithdrawBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText bankWithdrawAmountText;
    public final ImageView btnBankWithdraw;
    public final ImageView btnCancel;
    /**
     * The picture and caption are exposed like the buttons, so a caller can change either one
     * before showing the dialog.
     */
    public final ImageView imageBankWithdraw;
    public final TextView tvBankWithdraw;

    public DialogBankwithdrawBinding(ConstraintLayout root, TextInputEditText bankWithdrawAmountText, ImageView btnBankWithdraw, ImageView btnCancel, ImageView imageBankWithdraw, TextView tvBankWithdraw) {
        this.root = root;
        this.bankWithdrawAmountText = bankWithdrawAmountText;
        this.btnBankWithdraw = btnBankWithdraw;
        this.btnCancel = btnCancel;
        this.imageBankWithdraw = imageBankWithdraw;
        this.tvBankWithdraw = tvBankWithdraw;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
