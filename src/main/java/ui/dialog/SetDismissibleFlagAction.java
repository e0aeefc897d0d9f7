/*
 * Callback that stores each Boolean it receives in the held BankWithdrawDialog's canWithdraw
 * field.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetDismissibleFlagAction extends Lambda implements Function1 {
    public final BankWithdrawDialog dialog;

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean value makes this cast or unboxing throw.
        boolean flag = (Boolean) value;
        dialog.canWithdraw = flag;
        return Unit.INSTANCE;
    }

    public SetDismissibleFlagAction(BankWithdrawDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
