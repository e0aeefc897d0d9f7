/*
 * Kotlin one-argument function that stores its Boolean argument in the dialog's hasValidAmount
 * flag and returns Unit.
 */
package ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BooleanSetter extends Lambda implements Function1 {
    public final NoScentDialog dialog;

    public BooleanSetter(NoScentDialog noScentDialog) {
        super(1);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // non-Boolean.
        boolean booleanValue = (Boolean) value;
        this.dialog.hasValidAmount = booleanValue;
        return Unit.INSTANCE;
    }
}
