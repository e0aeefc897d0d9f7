/*
 * Binds the weapon-buy dialog's root, its buy and cancel buttons, the weapon image and name, and
 * the amount input with its Material container. A caller can show which weapon is offered, read
 * the quantity and act on either button. All seven references are stored once by the constructor
 * and never reassigned.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_weaponbuy} (built by {@code ui.dialog.WeaponBuyDialog}). */
public final class DialogWeaponbuyBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnBuyItem;
    @NonNull public final ImageView btnCancel;
    @NonNull public final TextInputEditText buyDialogAmountText;
    /**
     * Kept alongside buyDialogAmountText because the TextInputLayout is the view that shows hint
     * and error state, while the inner edit text holds the typed quantity.
     */
    @NonNull public final TextInputLayout buyDialogAmountTextContainer;
    @NonNull public final ImageView imageWeaponBuy;
    @NonNull public final TextView tvDialogWeaponName;

    public DialogWeaponbuyBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnBuyItem, @NonNull ImageView btnCancel, @NonNull TextInputEditText buyDialogAmountText, @NonNull TextInputLayout buyDialogAmountTextContainer, @NonNull ImageView imageWeaponBuy, @NonNull TextView tvDialogWeaponName) {
        this.root = root;
        this.btnBuyItem = btnBuyItem;
        this.btnCancel = btnCancel;
        this.buyDialogAmountText = buyDialogAmountText;
        this.buyDialogAmountTextContainer = buyDialogAmountTextContainer;
        this.imageWeaponBuy = imageWeaponBuy;
        this.tvDialogWeaponName = tvDialogWeaponName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
