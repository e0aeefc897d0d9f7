package app.home.observers;

import com.valvirex.druglordmafiaempire.ui.home.HomeFragment;

import app.collections.StringUtils;
import app.functions.Function1;
import app.types.Unit;
import app.util.Checks;
import app.util.Lambda;

import java.util.List;

public final class PocketsLoadedLambda extends Lambda implements Function1 {
    public final HomeFragment that;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Checks.checkNotNullExpressionValue(list, "pockets");
        // The sorted result, not the list received, goes to the adapter.
        List sorted = StringUtils.sortedWith((Iterable) list, new PocketComparator());
        int i = HomeFragment.CLASS_INIT;
        this.that.getPocketAdapter().j(sorted);
        return Unit.INSTANCE;
    }

    public PocketsLoadedLambda(HomeFragment homeFragment) {
        // Arity 1, matching the single pockets argument of invoke.
        super(1);
        this.that = homeFragment;
    }
}
