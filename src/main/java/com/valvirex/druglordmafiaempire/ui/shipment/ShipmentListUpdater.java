/*
 * Sorts each emitted destinations list with ShipmentComparator and submits the sorted copy to the
 * fragment's adapter. The adapter field is read on every call, so after the view is recreated,
 * updates go to the new adapter.
 */
package com.valvirex.druglordmafiaempire.ui.shipment;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sorting.ShipmentComparator;

public final class ShipmentListUpdater extends Lambda implements Function1 {
    public final ShipmentFragment fragment;

    public ShipmentListUpdater(ShipmentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list fails here, named shipment, before sorting is attempted.
        Intrinsics.checkNotNullExpressionValue(list, "shipment");
        // sortedWith returns a new, stably sorted list and leaves the emitted list untouched.
        List sortedWith = CollectionsKt.sortedWith((Iterable) list, new ShipmentComparator());

        ListAdapter shipmentAdapter = fragment.shipmentAdapter;

        // Throws if the fragment has not yet created its adapter in onCreateView.
        if (shipmentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shipmentAdapter");
            throw null;
        }
        shipmentAdapter.submitList(sortedWith);
        return Unit.INSTANCE;
    }

}
