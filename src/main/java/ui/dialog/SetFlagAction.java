package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetFlagAction extends Lambda implements Function1 {
    public final VaultRemoveDialog dialog;

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, or unboxing throws. It is stored in the dialog's
        // hasValidAmount.
        boolean flag = (Boolean) value;
        dialog.hasValidAmount = flag;
        return Unit.INSTANCE;
    }

    public SetFlagAction(VaultRemoveDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
