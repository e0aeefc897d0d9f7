/*
 * Holds the weapons screen's root layout and its two lists, the inventory and the shop, so code
 * reaches them through fields rather than id lookups. Nothing here inflates or checks the views;
 * the constructor receives them already inflated.
 */
package com.valvirex.druglordmafiaempire.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_weapons.xml: its root and the views the code reads. */
public final class FragmentWeaponsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** @+id/recyclerWeaponInventory */
    public final RecyclerView recyclerWeaponInventory;
    /** @+id/recyclerWeaponShop */
    public final RecyclerView recyclerWeaponShop;

    /**
     * Stores each view as given, with no null check, so all three must come from the same inflated
     * layout.
     */
    public FragmentWeaponsBinding(ConstraintLayout root, RecyclerView recyclerWeaponInventory, RecyclerView recyclerWeaponShop) {
        this.root = root;
        this.recyclerWeaponInventory = recyclerWeaponInventory;
        this.recyclerWeaponShop = recyclerWeaponShop;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
