package com.valvirex.druglordmafiaempire.ui.business;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

/**
 * Wraps the list callback as an Observer; equality and hash both follow the callback.
 */
public final class BusinessLiveDataObserver implements Observer, FunctionAdapter {
    public final BusinessListCallback callback;
    public BusinessLiveDataObserver(BusinessListCallback it) {
        this.callback = it;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }

    public final boolean equals(Object obj) {
        boolean result = false;
        // Only an object that is both an Observer and a FunctionAdapter can be equal; it is compared by the
        // callback it holds.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Function<?> delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            result = Intrinsics.areEqual(callback, delegate);
        }
        return result;

    }

    /**
     * This hashes the same field equals compares, so equal observers share a hash.
     */
    public final int hashCode() {
        return callback.hashCode();
    }
}
