/*
 * Exposes the vault-remove dialog's root, its confirm and cancel buttons, one label and the amount
 * input as final fields set once in the constructor. A caller can read the typed amount and react
 * to either button without further lookups.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_vaultremove} (built by {@code ui.dialog.VaultRemoveDialog}). */
public final class DialogVaultremoveBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Confirm action of this layout. Unlike the vault-add binding there is no separate how-many
     * label here, only tvDialogVaultText.
     */
    @NonNull public final ImageView btnAddToPocket;
    @NonNull public final ImageView btnCancel;
    @NonNull public final TextView tvDialogVaultText;
    @NonNull public final TextInputEditText vaultDialogAmountText;

    public DialogVaultremoveBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnAddToPocket, @NonNull ImageView btnCancel, @NonNull TextView tvDialogVaultText, @NonNull TextInputEditText vaultDialogAmountText) {
        this.root = root;
        this.btnAddToPocket = btnAddToPocket;
        this.btnCancel = btnCancel;
        this.tvDialogVaultText = tvDialogVaultText;
        this.vaultDialogAmountText = vaultDialogAmountText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
