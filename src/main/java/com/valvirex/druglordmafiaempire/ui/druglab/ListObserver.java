package com.valvirex.druglordmafiaempire.ui.druglab;

import java.util.List;

import o8.g_2;

import ui.adapters.DruglabAdapter;

import x8.l_2;

import y8.j_2;

public final class ListObserver extends j_2 implements l_2 {
    public final DruglabFragment fragment;

    public ListObserver(DruglabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Hands each new product list to the fragment's adapter
    @Override
    public final Object c(Object o) {
        // The value is cast to List without a check; any other type throws ClassCastException
        // here.
        List it = (List) o;
        DruglabAdapter adapterLazy;
        int DEFAULT_INDEX = DruglabFragment.DEFAULT_INDEX;
        // The adapter is fetched on each change rather than stored in this observer.
        adapterLazy = (DruglabAdapter) this.fragment.adapterLazy.a();
        adapterLazy.setItems(it);
        return g_2.a;
    }
}
