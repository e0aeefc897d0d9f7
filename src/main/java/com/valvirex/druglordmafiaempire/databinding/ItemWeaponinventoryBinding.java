/*
 * Holds one weapon inventory row: a sell button, the weapon image and texts for amount, name and
 * type. The constructor fills the final fields once and performs no checks, so each view must come
 * from the same inflated row.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_weaponinventory.xml: its root and the views the code reads. */
public final class ItemWeaponinventoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnSellWeapon;
    public final ImageView imageWeapon;
    public final TextView tvWeaponAmount;
    public final TextView tvWeaponName;
    public final TextView tvWeaponType;

    public ItemWeaponinventoryBinding(ConstraintLayout root, ImageView btnSellWeapon, ImageView imageWeapon, TextView tvWeaponAmount, TextView tvWeaponName, TextView tvWeaponType) {
        this.root = root;
        this.btnSellWeapon = btnSellWeapon;
        this.imageWeapon = imageWeapon;
        this.tvWeaponAmount = tvWeaponAmount;
        this.tvWeaponName = tvWeaponName;
        this.tvWeaponType = tvWeaponType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
