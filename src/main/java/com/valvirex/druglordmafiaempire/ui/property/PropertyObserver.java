/*
 * Adapts a Function1 to the LiveData Observer interface by passing each onChanged value straight
 * to the wrapped PropertyListUpdater. Equality and hash code follow the wrapped function, so two
 * observers around the same function compare equal.
 */
package com.valvirex.druglordmafiaempire.ui.property;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public PropertyObserver(PropertyListUpdater listUpdater) {
        function = listUpdater;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Any object that is both an Observer and a FunctionAdapter qualifies; anything else is
        // never equal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals, which compares the wrapped functions.
        return this.getFunctionDelegate().hashCode();
    }

}
