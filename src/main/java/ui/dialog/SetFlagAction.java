package ui.dialog;

public final class SetFlagAction extends y8.j_2 implements x8.l_2 {
    public final VaultRemoveDialog dialog;

    @Override
    public final Object c(Object value) {
        // value must be a non-null Boolean, or unboxing throws. It is stored in the dialog's
        // autoDismiss.
        boolean flag = (Boolean) value;
        dialog.autoDismiss = flag;
        return o8.g_2.a;
    }

    public SetFlagAction(VaultRemoveDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
