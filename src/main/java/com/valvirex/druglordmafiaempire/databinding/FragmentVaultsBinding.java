/*
 * Binds the vaults screen's root, an image and two RecyclerViews, so a fragment can fill the city
 * list and the city-vault list with separate adapters. The constructor stores the given views
 * unchanged.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_vaults.xml: its root and the views the code reads. */
public final class FragmentVaultsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** @+id/imageCitiesVault */
    public final ImageView imageCitiesVault;
    public final RecyclerView recyclerCities;
    /**
     * Same type as recyclerCities, so swapping the two in the constructor call compiles and would
     * only show on screen.
     */
    public final RecyclerView recyclerCitiesVault;

    public FragmentVaultsBinding(ConstraintLayout root, ImageView imageCitiesVault, RecyclerView recyclerCities, RecyclerView recyclerCitiesVault) {
        this.root = root;
        this.imageCitiesVault = imageCitiesVault;
        this.recyclerCities = recyclerCities;
        this.recyclerCitiesVault = recyclerCitiesVault;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
