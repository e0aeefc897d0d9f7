package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/dialog_loanback.xml. */
public final class DialogLoanbackBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout a;
    /** @+id/btnCancel */
    public final ImageView b;
    /** @+id/btnLoanBack */
    public final ImageView c;
    /** @+id/tvDialogLoan */
    public final TextView d;
    /** Which of the merged layouts this binding holds ; 1 for dialog_loanback. */
    public final int kind;

    public DialogLoanbackBinding(ConstraintLayout a, ImageView b, ImageView c, TextView d, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
