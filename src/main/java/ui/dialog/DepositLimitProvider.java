package ui.dialog;

public final class DepositLimitProvider extends y8.j_2 implements x8.a_2 {
    public final DumpDialog dialog;

    @Override
    public final Object d() {
        // Reads the dialog's pocket amount fresh on each call and returns it boxed as a Long.
        return (long) dialog.pocket.amount;
    }

    public DepositLimitProvider(DumpDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
