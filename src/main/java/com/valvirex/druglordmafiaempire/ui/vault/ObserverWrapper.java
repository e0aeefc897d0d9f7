package com.valvirex.druglordmafiaempire.ui.vault;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

// Adapts a function to an Observer; two wrappers are equal when they wrap the same function
public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public boolean equals(Object other) {
        // Only objects that are both an Observer and a FunctionAdapter can be equal. Two separate wrappers
        // around one function compare equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function<?> otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            return Intrinsics.areEqual(this.function, otherFunction);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashing the wrapped function keeps hashCode consistent with equals, which also compares
        // only the function.
        return this.function.hashCode();
    }
}
