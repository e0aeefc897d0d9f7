/*
 * Receives the pocket list from LiveData, sorts it by name with PocketComparator and submits the
 * sorted list to the fragment's pocket adapter.
 */
package app.home.observers;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.lifecycle.Observer;

public final class PocketsLoadedLambda extends Lambda implements Function1, Observer {
    public final HomeFragment fragment;

    @Override
    public final Object invoke(Object pockets) {
        List list = (List) pockets;
        // A null list throws here before sorting.
        Intrinsics.checkNotNullExpressionValue(list, "pockets");
        // sortedWith builds a new list, leaving the delivered one unchanged.
        List sorted = CollectionsKt.sortedWith((Iterable) list, new PocketComparator());
        this.fragment.getPocketAdapter().submitList(sorted);
        return Unit.INSTANCE;
    }

    /** LiveData hands each value here, as the lambda of observe(owner) { } received it. */
    @Override
    public final void onChanged(Object value) {
        invoke(value);
    }

    public PocketsLoadedLambda(HomeFragment homeFragment) {
        // Arity 1: the lambda takes one argument, the pocket list.
        super(1);
        this.fragment = homeFragment;
    }
}
