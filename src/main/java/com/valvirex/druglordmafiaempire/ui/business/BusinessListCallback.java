package com.valvirex.druglordmafiaempire.ui.business;

import java.util.List;

import o8.g_2;

import ui.adapters.BusinessAdapter;

import x8.l_2;

import y8.j_2;

/**
 * Pushes each new business list into the fragment's adapter.
 */
public final class BusinessListCallback extends j_2 implements l_2 {
    public final BusinessFragment fragment;
    public BusinessListCallback(BusinessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object businesses) {
        // The value must be a List; any other type fails on the cast.
        List list = (List) businesses;
        BusinessAdapter adapter = (BusinessAdapter) fragment.adapterProvider.a();
        adapter.submitList(list);
        return g_2.a;
    }
}
