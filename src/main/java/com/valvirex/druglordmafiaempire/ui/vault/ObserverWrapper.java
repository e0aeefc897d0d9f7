package com.valvirex.druglordmafiaempire.ui.vault;

import androidx.lifecycle.Observer;

import x8.l_2;

import y8.e;
import y8.i;

// Adapts a function to an Observer; two wrappers are equal when they wrap the same function
public final class ObserverWrapper implements Observer, e {
    public final l_2 function;

    public ObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final l_2 a() {
        return this.function;
    }

    @Override
    public void onChanged(Object value) {
        this.function.c(value);
    }

    @Override
    public boolean equals(Object other) {
        // Only objects that are both an Observer and an e can be equal. Two separate wrappers
        // around one function compare equal.
        if (other instanceof Observer && other instanceof e) {
            l_2 otherFunction = ((e) other).a();
            return i.a(this.function, otherFunction);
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
