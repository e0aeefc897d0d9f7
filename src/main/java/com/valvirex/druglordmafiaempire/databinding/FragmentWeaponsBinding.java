package com.valvirex.druglordmafiaempire.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_weapons.xml: its root and the views the code reads. */
public final class FragmentWeaponsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** @+id/recyclerWeaponInventory */
    public final RecyclerView inventoryRecycler;
    /** @+id/recyclerWeaponShop */
    public final RecyclerView shopRecycler;

    public FragmentWeaponsBinding(ConstraintLayout root, RecyclerView inventoryRecycler, RecyclerView shopRecycler) {
        this.root = root;
        this.inventoryRecycler = inventoryRecycler;
        this.shopRecycler = shopRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
