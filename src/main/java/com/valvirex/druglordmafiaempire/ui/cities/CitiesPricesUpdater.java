package com.valvirex.druglordmafiaempire.ui.cities;

import java.util.List;

import o8.g_2;

import ui.adapters.CityPriceAdapter2;

import x8.l_2;

import y8.i;
import y8.j_2;

/**
 * Feeds each price list from a city query into the fragment's price adapter.
 */
public final class CitiesPricesUpdater extends j_2 implements l_2 {
    public final CitiesFragment fragment;

    public CitiesPricesUpdater(CitiesFragment cf) {
        super(1);
        fragment = cf;
    }

    @Override
    public final Object c(Object o) {
        // The value must be a List; anything else fails on the cast.
        List list = (List) o;
        // onCreateView assigns the adapter before registering any observer that uses this updater.
        CityPriceAdapter2 adapterShadow = fragment.citiesPricesAdapter;
        if (adapterShadow == null) {
            i.i("citiesPricesAdapter");
            throw null;
        }
        adapterShadow.submitList(list);
        return g_2.a;
    }
}
