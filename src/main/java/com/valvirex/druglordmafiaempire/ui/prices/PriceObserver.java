/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Every value delivered to
 * onChanged goes straight to the wrapped function, which is also exposed through FunctionAdapter.
 */
package com.valvirex.druglordmafiaempire.ui.prices;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PriceObserver implements Observer, FunctionAdapter {
    public final Function1 callback;
    public PriceObserver(Function1 function) {
        callback = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        // Two wrappers are equal when the other object is both an Observer and a FunctionAdapter
        // and its delegate equals this one, whatever class does the wrapping.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Object function1 = ((FunctionAdapter)other).getFunctionDelegate();
            same = Intrinsics.areEqual(callback, function1);
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate so that wrappers equal under equals also hash alike.
        return this.callback.hashCode();
    }
}
