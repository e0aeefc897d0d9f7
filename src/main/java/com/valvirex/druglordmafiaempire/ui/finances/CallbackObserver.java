package com.valvirex.druglordmafiaempire.ui.finances;

import androidx.lifecycle.Observer;

import callbacks.LoanListObserver;

import x8.l_2;

import y8.e;
import y8.i;

// Observer that forwards each change to the wrapped function; equal to any observer wrapping the same one
public final class CallbackObserver implements Observer, e {
    public final l_2 function;

    /**
     * This accepts only a LoanListObserver but keeps it as l_2.
     */
    public CallbackObserver(LoanListObserver loanListObserver) {
        this.function = loanListObserver;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object o) {
        this.function.c(o);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both Observer and e can be equal, and they match on the wrapped
        // function alone.
        if ((other instanceof Observer) && (other instanceof e)) {
            return i.a(this.function, ((e) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This hashes the wrapped function, which keeps it consistent with equals.
        return this.function.hashCode();
    }
}
