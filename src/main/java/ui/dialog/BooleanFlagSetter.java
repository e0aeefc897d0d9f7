/*
 * Callback that takes one Boolean argument, copies it into the owning LoanGetDialog's
 * hasValidAmount flag and returns Unit; LoanGetDialog hands it to its MinimumAmountWatcher.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanFlagSetter extends Lambda implements Function1 {
    public final LoanGetDialog owner;

    public BooleanFlagSetter(LoanGetDialog loanGetDialog) {
        super(1);
        this.owner = loanGetDialog;
    }

    @Override
    public final Object invoke(Object object) {
        boolean value = ((Boolean) object).booleanValue();
        this.owner.hasValidAmount = value;
        return Unit.INSTANCE;
    }
}
