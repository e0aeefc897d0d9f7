/*
 * Holds a weapon shop row: a buy button, the weapon image and the name, price and type texts. It
 * shows a price where the inventory row shows an amount. The constructor sets each field once
 * without checks, and getRoot returns the row root.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of item_weaponshop.xml: its root and the views the code reads. */
public final class ItemWeaponshopBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBuyWeapon;
    public final ImageView imageWeapon;
    public final TextView tvWeaponName;
    public final TextView tvWeaponPrice;
    public final TextView tvWeaponType;

    public ItemWeaponshopBinding(ConstraintLayout root, ImageView btnBuyWeapon, ImageView imageWeapon, TextView tvWeaponName, TextView tvWeaponPrice, TextView tvWeaponType) {
        this.root = root;
        this.btnBuyWeapon = btnBuyWeapon;
        this.imageWeapon = imageWeapon;
        this.tvWeaponName = tvWeaponName;
        this.tvWeaponPrice = tvWeaponPrice;
        this.tvWeaponType = tvWeaponType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
