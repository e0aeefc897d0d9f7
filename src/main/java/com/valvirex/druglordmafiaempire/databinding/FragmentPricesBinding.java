/*
 * Binds the prices screen's root, a header image and two RecyclerViews, so a fragment can drive
 * each list with its own adapter. The constructor stores what it receives.
 */
package com.valvirex.druglordmafiaempire.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_prices.xml: its root and the views the code reads. */
public final class FragmentPricesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageDrugsPrices;
    /**
     * Both lists share the RecyclerView type, so swapping them in the constructor call compiles
     * and shows up only on screen.
     */
    public final RecyclerView recyclerCitiesDrugPrices;
    public final RecyclerView recyclerDrugsList;

    public FragmentPricesBinding(ConstraintLayout root, ImageView imageDrugsPrices, RecyclerView recyclerCitiesDrugPrices, RecyclerView recyclerDrugsList) {
        this.root = root;
        this.imageDrugsPrices = imageDrugsPrices;
        this.recyclerCitiesDrugPrices = recyclerCitiesDrugPrices;
        this.recyclerDrugsList = recyclerDrugsList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
