/*
 * Exposes the property purchase dialog: confirm and cancel images, a picture slot
 * (imagePropertyBuyDialog) and a message. All five fields are final and set once by the
 * constructor, and getRoot returns rootView for display.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout {@code dialog_propertybuy} (built by {@code ui.dialog.PropertyBuyDialog}). */
public final class DialogPropertybuyBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView btnDialogPropertyBuy;
    @NonNull public final ImageView btnDialogPropertyBuyCancel;
    /**
     * Because the ImageView itself is exposed, a caller can change its drawable for each property.
     */
    @NonNull public final ImageView imagePropertyBuyDialog;
    @NonNull public final TextView tvDialogPropertyBuy;

    /**
     * Three ImageView arguments come in a row: buy, cancel, then picture. The compiler cannot tell
     * them apart, so the order must be kept.
     */
    public DialogPropertybuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDialogPropertyBuy, @NonNull ImageView btnDialogPropertyBuyCancel, @NonNull ImageView imagePropertyBuyDialog, @NonNull TextView tvDialogPropertyBuy) {
        this.rootView = rootView;
        this.btnDialogPropertyBuy = btnDialogPropertyBuy;
        this.btnDialogPropertyBuyCancel = btnDialogPropertyBuyCancel;
        this.imagePropertyBuyDialog = imagePropertyBuyDialog;
        this.tvDialogPropertyBuy = tvDialogPropertyBuy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
