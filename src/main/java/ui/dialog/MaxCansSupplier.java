/*
 * Lets a watcher ask the NoScentDialog for its upper limit of cans. maxCans is returned boxed as
 * an Object, as Function0 requires.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that reads the dialog's maxCans at call time rather than capturing it.
 */
public final class MaxCansSupplier extends Lambda implements Function0 {
    public final NoScentDialog dialog;

    public MaxCansSupplier(NoScentDialog noScentDialog) {
        super(0);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.maxCans;
    }
}
