package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/dialog_bribe.xml. */
public final class DialogBribeBinding implements ViewBinding {
    /** The layout's root. */
    public final ConstraintLayout a;
    /** @+id/bribeAmountText */
    public final TextInputEditText d;
    /** @+id/bribeAmountTextContainer */
    public final TextInputLayout e;
    /** @+id/btnCancel */
    public final ImageView b;
    /** @+id/btnOk */
    public final ImageView c;
    /** @+id/imageBribe */
    public final ImageView f;
    /** @+id/tvBribe */
    public final TextView g;

    public DialogBribeBinding(ConstraintLayout a, TextInputEditText d, TextInputLayout e, ImageView b, ImageView c, ImageView f, TextView g) {
        this.a = a;
        this.d = d;
        this.e = e;
        this.b = b;
        this.c = c;
        this.f = f;
        this.g = g;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
