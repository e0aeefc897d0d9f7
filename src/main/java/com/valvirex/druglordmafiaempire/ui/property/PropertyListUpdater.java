/*
 * Receives each property list emitted by the view model and hands it unchanged to the fragment's
 * adapter through submitList, returning Unit as Function1 requires.
 */
package com.valvirex.druglordmafiaempire.ui.property;

import ui.adapters.PropertyAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PropertyListUpdater extends Lambda implements Function1 {
    public final PropertyFragment fragment;

    public PropertyListUpdater(PropertyFragment fragment) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        ((PropertyAdapter) fragment.adapter.getValue()).submitList(list);
        return Unit.INSTANCE;
    }

}
