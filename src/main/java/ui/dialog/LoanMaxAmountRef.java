/*
 * Kotlin bound function reference to getMaxLoanAmount on a LoanGetDialog receiver. invoke casts
 * the stored receiver and returns its long result boxed, so a receiver of any other type throws
 * ClassCastException.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoanMaxAmountRef extends FunctionReferenceImpl implements Function0 {
    public LoanMaxAmountRef(final Object receiver) {
        super(0, receiver, LoanGetDialog.class, "getMaxLoanAmount", "getMaxLoanAmount()J", 0);
    }

    @Override
    public final Object invoke() {
        return ((LoanGetDialog) this.receiver).getMaxLoanAmount();
    }
}
