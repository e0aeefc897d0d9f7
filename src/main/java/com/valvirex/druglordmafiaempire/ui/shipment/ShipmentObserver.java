/*
 * Wraps ShipmentListUpdater as a LiveData Observer and passes every emitted value to it unchanged.
 * equals and hashCode follow the wrapped function, so observers around the same updater count as
 * equal.
 */
package com.valvirex.druglordmafiaempire.ui.shipment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ShipmentObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ShipmentObserver(ShipmentListUpdater function) {
        this.function = function;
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
        // Anything that is not both an Observer and a FunctionAdapter is never equal.
        if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
