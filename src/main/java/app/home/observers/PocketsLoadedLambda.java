package app.home.observers;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PocketsLoadedLambda extends Lambda implements Function1 {
    public final HomeFragment that;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "pockets");
        // The sorted result, not the list received, goes to the adapter.
        List sorted = CollectionsKt.sortedWith((Iterable) list, new PocketComparator());
        int i = HomeFragment.CLASS_INIT;
        this.that.getPocketAdapter().submitList(sorted);
        return Unit.INSTANCE;
    }

    public PocketsLoadedLambda(HomeFragment homeFragment) {
        // Arity 1, matching the single pockets argument of invoke.
        super(1);
        this.that = homeFragment;
    }
}
