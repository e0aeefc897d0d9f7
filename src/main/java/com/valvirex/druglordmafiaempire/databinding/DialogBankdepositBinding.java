/*
 * Gives callers the bank deposit dialog's views as fields instead of lookups by id. The
 * constructor stores each reference once, and getRoot hands back the container to display.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/dialog_bankdeposit.xml. */
public final class DialogBankdepositBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The amount entry field. Its text is not parsed or checked here.
     */
    public final TextInputEditText bankDepositAmountText;
    public final ImageView btnBankDeposit;
    public final ImageView btnCancel;

    public DialogBankdepositBinding(ConstraintLayout root, TextInputEditText bankDepositAmountText, ImageView btnBankDeposit, ImageView btnCancel) {
        this.root = root;
        this.bankDepositAmountText = bankDepositAmountText;
        this.btnBankDeposit = btnBankDeposit;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
