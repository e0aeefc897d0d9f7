package com.valvirex.druglordmafiaempire.ui.finances;

import androidx.lifecycle.Observer;

import callbacks.LoanListObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Observer that forwards each change to the wrapped function; equal to any observer wrapping the same one
public final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    /**
     * This accepts only a LoanListObserver but keeps it as Function1.
     */
    public CallbackObserver(LoanListObserver loanListObserver) {
        this.function = loanListObserver;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both Observer and FunctionAdapter can be equal, and they match on the wrapped
        // function alone.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.function, ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This hashes the wrapped function, which keeps it consistent with equals.
        return this.function.hashCode();
    }
}
