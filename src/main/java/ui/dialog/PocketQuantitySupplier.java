/*
 * A Function0 that reports how much the DumpDialog's pocket holds. dialog.pocket must be set
 * before the first call, or reading quantity throws NullPointerException.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PocketQuantitySupplier extends Lambda implements Function0 {
    public final DumpDialog dialog;

    @Override
    public final Object invoke() {
        // Reads the dialog's pocket amount fresh on each call and returns it boxed as a Long.
        return (long) dialog.pocket.quantity;
    }

    public PocketQuantitySupplier(DumpDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
