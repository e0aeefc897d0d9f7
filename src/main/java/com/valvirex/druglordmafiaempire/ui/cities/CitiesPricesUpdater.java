/*
 * A one-argument function that takes a price list from the city price LiveData and submits it to
 * the fragment's citiesPricesAdapter. The field is read on each call, so after the view is rebuilt
 * the newest adapter gets the update.
 */
package com.valvirex.druglordmafiaempire.ui.cities;

import java.util.List;

import kotlin.Unit;

import ui.adapters.ProductPriceAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CitiesPricesUpdater extends Lambda implements Function1 {
    public final CitiesFragment fragment;

    public CitiesPricesUpdater(CitiesFragment cf) {
        super(1);
        fragment = cf;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        ProductPriceAdapter adapterShadow = fragment.citiesPricesAdapter;
        // Null only if onCreateView has not yet created the adapter; this throws instead of
        // submitting.
        if (adapterShadow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("citiesPricesAdapter");
            throw null;
        }
        adapterShadow.submitList(list);
        return Unit.INSTANCE;
    }
}
