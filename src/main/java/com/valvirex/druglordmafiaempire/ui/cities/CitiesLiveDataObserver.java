/*
 * Turns a one-argument function into a LiveData Observer: each onChanged passes the value to the
 * function. The function is also exposed as its delegate, and equality goes by that function, so
 * two observers that wrap the same function compare equal.
 */
package com.valvirex.druglordmafiaempire.ui.cities;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class CitiesLiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CitiesLiveDataObserver(Function1 callback) {
        this.callback = callback;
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
        // Only an object that is both an Observer and a FunctionAdapter can match; it is compared by its
        // callback.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Function<?> delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            result = Intrinsics.areEqual(callback, delegate);
        }
        return result;

    }

    /**
     * Hashes the callback, which keeps it consistent with equals, since equals compares callbacks.
     */
    public final int hashCode() {
        return callback.hashCode();
    }
}
