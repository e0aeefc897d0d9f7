/*
 * Binds a pocket row with two buttons, a guideline and the name, price and quantity texts. The
 * constructor keeps each reference as passed; the guideline draws nothing and only places its
 * neighbours.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** View binding of item_pocket.xml: its root and the views the code reads. */
public final class ItemPocketBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnDumpPocket;
    public final ImageView btnPocket;
    public final Guideline guidelinePrice;
    public final TextView tvPocketName;
    public final TextView tvPocketPrice;
    public final TextView tvPocketQuantity;

    /**
     * The two ImageView buttons sit next to each other in the parameter list, so passing them in
     * the wrong order compiles and swaps their roles.
     */
    public ItemPocketBinding(ConstraintLayout root, ImageView btnDumpPocket, ImageView btnPocket, Guideline guidelinePrice, TextView tvPocketName, TextView tvPocketPrice, TextView tvPocketQuantity) {
        this.root = root;
        this.btnDumpPocket = btnDumpPocket;
        this.btnPocket = btnPocket;
        this.guidelinePrice = guidelinePrice;
        this.tvPocketName = tvPocketName;
        this.tvPocketPrice = tvPocketPrice;
        this.tvPocketQuantity = tvPocketQuantity;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
