/*
 * Binds a drug list row: the root, an info button and the drug name text, all stored by the
 * constructor as given. getRoot returns the row root typed as ConstraintLayout.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_drugslist.xml: its root and the views the code reads. */
public final class ItemDrugslistBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDrugInfo;
    public final TextView tvDrugName;

    public ItemDrugslistBinding(ConstraintLayout root, ImageView btnDrugInfo, TextView tvDrugName) {
        this.root = root;
        this.btnDrugInfo = btnDrugInfo;
        this.tvDrugName = tvDrugName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
