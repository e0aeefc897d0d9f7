/*
 * Gives direct access to the shipment-news dialog's root, its OK button and its message text. A
 * caller can set the text, listen on the button and pass getRoot() on as the content view without
 * searching the view tree. The constructor receives views that have already been found.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_shipmentnews} (built by {@code ui.dialog.ShipmentNewsDialogFragment}). */
public final class DialogShipmentnewsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView btnShipmentOk;
    @NonNull public final TextView tvShipment;

    public DialogShipmentnewsBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnShipmentOk, @NonNull TextView tvShipment) {
        this.root = root;
        this.btnShipmentOk = btnShipmentOk;
        this.tvShipment = tvShipment;
    }

    /**
     * Returns the same root instance the constructor stored; nothing is created here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
