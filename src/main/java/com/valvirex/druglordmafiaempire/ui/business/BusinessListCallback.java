/*
 * A one-argument function that receives the list emitted by the business LiveData and submits it
 * to the fragment's adapter, returning Unit.
 */
package com.valvirex.druglordmafiaempire.ui.business;

import java.util.List;

import kotlin.Unit;

import ui.adapters.BusinessAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BusinessListCallback extends Lambda implements Function1 {
    public final BusinessFragment fragment;
    public BusinessListCallback(BusinessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object businesses) {
        // Unchecked cast; a value that is not a List would throw ClassCastException.
        List list = (List) businesses;
        BusinessAdapter adapter = fragment.adapterProvider.getValue();
        adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
