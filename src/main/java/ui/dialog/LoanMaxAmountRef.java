package ui.dialog;

import kotlin.jvm.functions.Function0;

public final class LoanMaxAmountRef extends y8.h_2 implements Function0 {
    public LoanMaxAmountRef(final Object o) {
        super(o, LoanGetDialog.class, "calculateLoanMaxAmount", "calculateLoanMaxAmount()J");
    }

    @Override
    public final Object invoke() {
        return ((LoanGetDialog) this.i_2).calculateLoanMaxAmount();
    }
}
