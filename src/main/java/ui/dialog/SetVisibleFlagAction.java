package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetVisibleFlagAction extends Lambda implements Function1 {
    public final DumpDialog dialog;

    @Override
    public final Object invoke(Object value) {
        // value must be a non-null Boolean, or unboxing throws. It becomes the dialog's
        // hasValidAmount.
        boolean flag = (Boolean) value;
        dialog.hasValidAmount = flag;
        return Unit.INSTANCE;
    }

    public SetVisibleFlagAction(DumpDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
