/*
 * Exposes the weapon-sell dialog's root, its sell and cancel buttons, the weapon name and the
 * amount input. A caller can label the dialog, read how many to sell and handle either button. The
 * constructor stores these references once.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_weaponsell} (built by {@code ui.dialog.WeaponSellDialog}). */
public final class DialogWeaponsellBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnCancel;
    @NonNull public final ImageView btnSellWeapon;
    @NonNull public final TextView tvDialogWeaponName;
    /**
     * Raw text only, and unlike the buy binding there is no container field. Parsing and
     * validating the amount rest with the caller.
     */
    @NonNull public final TextInputEditText sellDialogAmountText;

    public DialogWeaponsellBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnCancel, @NonNull ImageView btnSellWeapon, @NonNull TextView tvDialogWeaponName, @NonNull TextInputEditText sellDialogAmountText) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSellWeapon = btnSellWeapon;
        this.tvDialogWeaponName = tvDialogWeaponName;
        this.sellDialogAmountText = sellDialogAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
