/*
 * Function1 that receives the drug lab product list from the LiveData observer and submits it to
 * the adapter held by DruglabFragment.
 */
package com.valvirex.druglordmafiaempire.ui.druglab;

import java.util.List;

import kotlin.Unit;

import ui.adapters.DruglabAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ListObserver extends Lambda implements Function1 {
    public final DruglabFragment fragment;

    public ListObserver(DruglabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Hands each new product list to the fragment's adapter
    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        DruglabAdapter adapterLazy;
        adapterLazy = (DruglabAdapter) this.fragment.adapterLazy.getValue();
        adapterLazy.submitList(it);
        // Function1 must return an object, and Unit.INSTANCE is Kotlin's no-result value.
        return Unit.INSTANCE;
    }
}
