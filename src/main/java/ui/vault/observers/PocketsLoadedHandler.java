package ui.vault.observers;

import ui.adapters.PocketAdapter;

import collections.StringUtils;

import com.valvirex.druglordmafiaempire.ui.vault.VaultFragment;

import app.game.entity.PocketEntity;

import functions.UnaryFunction;

import java.util.Comparator;
import java.util.List;

import lang.Unit;

import runtime.AbstractLambda;
import runtime.Checks;

/**
 * Receives the loaded pocket list and hands it to the fragment's pocket adapter in name order.
 */
public final class PocketsLoadedHandler extends AbstractLambda implements UnaryFunction {
    public PocketsLoadedHandler(VaultFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final VaultFragment fragment;

    @Override
    public final Object invoke(Object o) {
        List pockets = (List) o;
        Checks.checkNotNullValue(pockets, "pockets");
        // Sorting here means the adapter shows pockets by name whatever order they were loaded in.
        final var sorted_pockets = StringUtils.sortedWith((Iterable<? extends PocketEntity>) pockets, (Comparator) new PocketNameComparator());
        ((PocketAdapter) fragment.pocketAdapterLazy.a()).j((List<PocketEntity>) sorted_pockets);
        // Unit is returned only because the function type needs a result.
        return Unit.INSTANCE;
    }
}
