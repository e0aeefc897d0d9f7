/*
 * Function0 that returns the owning dialog's item.quantity as a boxed long, read at each call; it
 * throws if the owner's item is null.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SellMaxSupplier extends Lambda implements Function0 {
    public final SellItemDialogFragment owner;

    public SellMaxSupplier(final SellItemDialogFragment dialog) {
        super(0);
        this.owner = dialog;
    }

    @Override
    public final Object invoke() {
        return (long) this.owner.item.quantity;
    }
}
