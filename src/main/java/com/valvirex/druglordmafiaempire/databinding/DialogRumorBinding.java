/*
 * Keeps the rumor notice: a text label and an OK image, set once by the constructor. The binding
 * never writes the text, so the rumor shown is whatever the caller puts in tvRumor.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_rumor} (built by {@code ui.dialog.RumorDialog}). */
public final class DialogRumorBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnRumorOk;
    @NonNull public final TextView tvRumor;

    public DialogRumorBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnRumorOk, @NonNull TextView tvRumor) {
        this.root = root;
        this.btnRumorOk = btnRumorOk;
        this.tvRumor = tvRumor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
