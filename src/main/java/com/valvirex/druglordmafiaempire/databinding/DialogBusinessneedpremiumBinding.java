package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_businessneedpremium} (built by {@code ui.dialog.NeedPremiumDialogFragment2}). The int {@code kind} tells which of the layouts of this shape it holds. */
public final class DialogBusinessneedpremiumBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView firstImage; // btnDialogNeedPremiumOK
    @NonNull public final ImageView secondImage; // imageNeedPremium
    @NonNull public final TextView firstText; // tvDialogNeedPremium
    public final int kind;

    public DialogBusinessneedpremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView firstText, int kind) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
