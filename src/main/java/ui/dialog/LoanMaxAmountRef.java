package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoanMaxAmountRef extends FunctionReferenceImpl implements Function0 {
    public LoanMaxAmountRef(final Object o) {
        super(0, o, LoanGetDialog.class, "getMaxLoanAmount", "getMaxLoanAmount()J", 0);
    }

    @Override
    public final Object invoke() {
        return ((LoanGetDialog) this.receiver).getMaxLoanAmount();
    }
}
