package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_weaponneedpremium} (built by {@code ui.dialog.NeedPremiumDialogFragment}). */
public final class DialogWeaponneedpremiumBinding implements ViewBinding {
    @NonNull public final ConstraintLayout a; // root
    @NonNull public final ImageView b; // btnDialogNeedPremiumOK
    @NonNull public final ImageView c; // imageNeedPremium
    @NonNull public final TextView d; // tvDialogNeedPremium

    public DialogWeaponneedpremiumBinding(@NonNull ConstraintLayout a, @NonNull ImageView b, @NonNull ImageView c, @NonNull TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return a;
    }
}
