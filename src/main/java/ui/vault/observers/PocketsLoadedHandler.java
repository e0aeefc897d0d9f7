/*
 * A one-argument Kotlin function that takes an emitted list of pockets, sorts it by name with
 * PocketNameComparator and submits the result to the fragment's pocket adapter, returning Unit.
 */
package ui.vault.observers;

import ui.adapters.PocketAdapter;

import kotlin.collections.CollectionsKt;

import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;

import app.game.entity.PocketEntity;

import kotlin.jvm.functions.Function1;

import java.util.Comparator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PocketsLoadedHandler extends Lambda implements Function1 {
    public PocketsLoadedHandler(VaultFragment fragment) {
        // The arity passed to Lambda is 1, matching the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }

    public final VaultFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List pockets = (List) value;
        // A null list throws here, before any sorting or adapter access.
        Intrinsics.checkNotNullExpressionValue(pockets, "pockets");
        // sortedWith returns a new list and leaves the emitted one in its original order.
        final var sortedPockets = CollectionsKt.sortedWith((Iterable<? extends PocketEntity>) pockets, (Comparator) new PocketNameComparator());
        ((PocketAdapter) fragment.pocketAdapterLazy.getValue()).submitList((List<PocketEntity>) sortedPockets);
        return Unit.INSTANCE;
    }
}
