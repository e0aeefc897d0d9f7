/*
 * Kotlin one-argument function object that keeps the dialog it writes to. Every call overwrites
 * the flag, so the latest value wins, and an argument that is not a Boolean throws
 * ClassCastException.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the amount watcher's Boolean result in the vault dialog's hasValidAmount.
 */
public final class VaultFlagSetter extends Lambda implements Function1 {
    public final VaultAddDialog dialog;

    public VaultFlagSetter(VaultAddDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        dialog.hasValidAmount = (Boolean) value;
        return Unit.INSTANCE;
    }
}
