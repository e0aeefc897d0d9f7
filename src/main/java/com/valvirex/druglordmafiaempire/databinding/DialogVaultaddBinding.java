/*
 * Exposes the vault-add dialog's root, its add and cancel buttons, two labels and the amount input
 * as final fields. A caller can fill the labels, read the typed amount and handle both buttons
 * directly. Nothing is looked up here; the constructor stores exactly the views it receives.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_vaultadd} (built by {@code ui.dialog.VaultAddDialog}). */
public final class DialogVaultaddBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnAddToVault;
    @NonNull public final ImageView btnCancel;
    @NonNull public final TextView tvDialogVaultText;
    @NonNull public final TextView tvHowManyAddToVault;
    /**
     * Only the raw edit text is kept, with no container field. Turning its text into a number and
     * dealing with empty input is left to the caller.
     */
    @NonNull public final TextInputEditText vaultDialogAmountText;

    public DialogVaultaddBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnAddToVault, @NonNull ImageView btnCancel, @NonNull TextView tvDialogVaultText, @NonNull TextView tvHowManyAddToVault, @NonNull TextInputEditText vaultDialogAmountText) {
        this.root = root;
        this.btnAddToVault = btnAddToVault;
        this.btnCancel = btnCancel;
        this.tvDialogVaultText = tvDialogVaultText;
        this.tvHowManyAddToVault = tvHowManyAddToVault;
        this.vaultDialogAmountText = vaultDialogAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
