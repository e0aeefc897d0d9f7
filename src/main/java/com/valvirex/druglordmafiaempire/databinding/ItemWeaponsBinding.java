/*
 * Binds a weapon row with a use button, the weapon image and its amount and name texts. It has no
 * type text, unlike the inventory row, so code written for that binding cannot reuse this one
 * unchanged. The constructor stores the views as given.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_weapons.xml: its root and the views the code reads. */
public final class ItemWeaponsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnUseWeapon;
    public final ImageView imageWeapon;
    public final TextView tvWeaponAmount;
    public final TextView tvWeaponName;

    public ItemWeaponsBinding(ConstraintLayout root, ImageView btnUseWeapon, ImageView imageWeapon, TextView tvWeaponAmount, TextView tvWeaponName) {
        this.root = root;
        this.btnUseWeapon = btnUseWeapon;
        this.imageWeapon = imageWeapon;
        this.tvWeaponAmount = tvWeaponAmount;
        this.tvWeaponName = tvWeaponName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
