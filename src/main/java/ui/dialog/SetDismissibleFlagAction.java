package ui.dialog;

public final class SetDismissibleFlagAction extends y8.j_2 implements x8.l_2 {
    public final BankWithdrawDialog dialog;

    @Override
    public final Object c(Object value) {
        // value must be a non-null Boolean, or unboxing throws. It is written to the dialog's
        // canWithdraw.
        boolean flag = (Boolean) value;
        dialog.canWithdraw = flag;
        return o8.g_2.a;
    }

    public SetDismissibleFlagAction(BankWithdrawDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
