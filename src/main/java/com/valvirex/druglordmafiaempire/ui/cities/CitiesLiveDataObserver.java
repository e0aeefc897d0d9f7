package com.valvirex.druglordmafiaempire.ui.cities;

import androidx.lifecycle.Observer;

import x8.l_2;

import y8.e;
import y8.i;

/**
 * Wraps any callback as an Observer; equality and hash both follow the callback.
 */
public final class CitiesLiveDataObserver implements Observer, e {
    public final l_2 callback;

    public CitiesLiveDataObserver(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final l_2 a() {
        return callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.c(value);
    }

    public final boolean equals(Object obj) {
        boolean result = false;
        // Only an object that is both an Observer and an e can match; it is compared by its
        // callback.
        if (obj instanceof Observer && obj instanceof e) {
            l_2 biFun1 = ((e) obj).a();
            result = i.a(callback, biFun1);
        }
        return result;

    }

    /**
     * This hashes the same field equals compares, keeping the two consistent.
     */
    public final int hashCode() {
        return callback.hashCode();
    }
}
