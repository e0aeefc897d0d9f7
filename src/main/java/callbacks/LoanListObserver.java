/*
 * Acts as a Kotlin one-argument function that forwards each emitted loan list to the finances
 * screen's LoanAdapter.
 */
package callbacks;

import com.valvirex.druglordmafiaempire.ui.finances.FinancesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.adapters.LoanAdapter;

/**
 * Receives each loan list from the view model and hands it to the finances screen's loan adapter.
 */
public final class LoanListObserver extends Lambda implements Function1 {
    public final FinancesFragment fragment;

    public LoanListObserver(FinancesFragment fragment) {
        // 1 is the arity that Lambda records for this function.
        super(1);
        this.fragment = fragment;
    }

    /**
     * Casts the argument to List without a check, so a non-list value throws ClassCastException;
     * the Unit result carries nothing.
     */
    @Override
    public final Object invoke(Object o) {
        ((LoanAdapter) fragment.adapterLazy.getValue()).submitList((List) o);
        return Unit.INSTANCE;
    }
}
