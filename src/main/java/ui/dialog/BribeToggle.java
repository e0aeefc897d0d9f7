/*
 * Function1 callback that casts its argument to Boolean and stores it in the owning
 * BribeDialogFragment's bribeFlag, then returns Unit; a null or non-Boolean argument throws.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BribeToggle extends Lambda implements Function1 {
    public final BribeDialogFragment owner;

    public BribeToggle(final BribeDialogFragment dialog) {
        super(1);
        this.owner = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        final boolean booleanValue = (Boolean) value;
        owner.bribeFlag = booleanValue;
        return Unit.INSTANCE;
    }
}
