package ui.dialog;

import functions.OneArgFunction;
import kotlinbase.Unit;
import kotlinsupport.LambdaBase;

/**
 * One-argument function that stores its argument in the dialog's enabled flag.
 */
public final class BooleanSetter extends LambdaBase implements OneArgFunction {
    public final NoScentDialog dialog;

    public BooleanSetter(NoScentDialog noScentDialog) {
        super(1);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean booleanValue = (Boolean) value;
        this.dialog.enabled = booleanValue;
        return Unit.INSTANCE;
    }
}
