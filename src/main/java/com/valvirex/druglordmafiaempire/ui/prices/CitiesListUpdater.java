/*
 * Acts as a one-argument Kotlin function that pushes each price list it receives into the city
 * price adapter of the given PricesFragment.
 */
package com.valvirex.druglordmafiaempire.ui.prices;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CitiesListUpdater extends Lambda implements Function1 {
    public final PricesFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        // The adapter is read from the fragment at each call; if that field is still null, throw
        // null raises a NullPointerException.
        ListAdapter cityPriceAdapter = fragment.citiesDrugPricesAdapter;
        if (cityPriceAdapter != null) {
            cityPriceAdapter.submitList(it);
            return Unit.INSTANCE;
        }
        throw null;
    }

    public CitiesListUpdater(PricesFragment fragment) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.fragment = fragment;
    }
}
