/*
 * Binds the cities screen's root, a header image and two RecyclerViews. A fragment can give each
 * list its own adapter and layout manager. The constructor only stores the given views.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_cities.xml: its root and the views the code reads. */
public final class FragmentCitiesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageCitiesPrices;
    public final RecyclerView recyclerCities;
    /**
     * A list separate from recyclerCities, so it needs its own adapter and updates independently
     * of it.
     */
    public final RecyclerView recyclerCitiesPrices;

    public FragmentCitiesBinding(ConstraintLayout root, ImageView imageCitiesPrices, RecyclerView recyclerCities, RecyclerView recyclerCitiesPrices) {
        this.root = root;
        this.imageCitiesPrices = imageCitiesPrices;
        this.recyclerCities = recyclerCities;
        this.recyclerCitiesPrices = recyclerCitiesPrices;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
