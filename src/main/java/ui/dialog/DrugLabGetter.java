package ui.dialog;

import functions.NoArgFunction;
import kotlinsupport.LambdaBase;

/**
 * Zero-argument function that reads the dialog's drugLab at call time rather than capturing it.
 */
public final class DrugLabGetter extends LambdaBase implements NoArgFunction {
    public final NoScentDialog dialog;

    public DrugLabGetter(NoScentDialog noScentDialog) {
        super(0);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.drugLab;
    }
}
