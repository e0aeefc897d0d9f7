/*
 * Wraps the dump-product dialog: an amount field wrapped in its TextInputLayout container, a
 * how-many label, and dump and cancel images. The constructor takes the edit text and its
 * container as separate arguments, and nothing checks that they belong together.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/dialog_productdump.xml. */
public final class DialogProductdumpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCancel;
    public final ImageView btnDumpItem;
    public final TextInputEditText dumpDialogAmountText;
    /**
     * The TextInputLayout around the amount field, where hint or error text is shown. It holds no
     * value of its own; the number lives in dumpDialogAmountText.
     */
    public final TextInputLayout dumpDialogAmountTextContainer;
    public final TextView tvHowManyDump;

    public DialogProductdumpBinding(ConstraintLayout root, ImageView btnCancel, ImageView btnDumpItem, TextInputEditText dumpDialogAmountText, TextInputLayout dumpDialogAmountTextContainer, TextView tvHowManyDump) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDumpItem = btnDumpItem;
        this.dumpDialogAmountText = dumpDialogAmountText;
        this.dumpDialogAmountTextContainer = dumpDialogAmountTextContainer;
        this.tvHowManyDump = tvHowManyDump;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
