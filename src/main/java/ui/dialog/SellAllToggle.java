/*
 * Function1 callback that unboxes its argument as a Boolean and writes it to the owning
 * SellItemDialogFragment's isRestrictedSale, then returns Unit; a null or non-Boolean argument
 * throws.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SellAllToggle extends Lambda implements Function1 {
    public final SellItemDialogFragment owner;

    public SellAllToggle(final SellItemDialogFragment dialog) {
        super(1);
        this.owner = dialog;
    }

    @Override
    public final Object invoke(final Object value) {
        final boolean booleanValue = (Boolean)value;
        this.owner.isRestrictedSale = booleanValue;
        return Unit.INSTANCE;
    }
}
