package com.valvirex.druglordmafiaempire.ui.business;

import androidx.lifecycle.Observer;

import x8.l_2;

import y8.e;
import y8.i;

/**
 * Wraps the list callback as an Observer; equality and hash both follow the callback.
 */
public final class BusinessLiveDataObserver implements Observer, e {
    public final BusinessListCallback callback;
    public BusinessLiveDataObserver(BusinessListCallback it) {
        this.callback = it;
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
        // Only an object that is both an Observer and an e can be equal; it is compared by the
        // callback it holds.
        if (obj instanceof Observer && obj instanceof e) {
            l_2 biFun1 = ((e) obj).a();
            result = i.a(callback, biFun1);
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
