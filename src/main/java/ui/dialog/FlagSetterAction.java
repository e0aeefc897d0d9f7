package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagSetterAction extends Lambda implements Function1 {
    public final BankDepositDialog owner;

    /**
     * value must be a Boolean. Null fails on unboxing, and any other type fails with
     * ClassCastException. The result is stored into owner.hasValidAmount.
     */
    @Override
    public final Object invoke(Object value) {
        boolean result = (Boolean) value;
        this.owner.hasValidAmount = result;
        return Unit.INSTANCE;
    }

    public FlagSetterAction(BankDepositDialog owner) {
        super(1);
        this.owner = owner;
    }
}
