package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that reads the dialog's drugLab at call time rather than capturing it.
 */
public final class DrugLabGetter extends Lambda implements Function0 {
    public final NoScentDialog dialog;

    public DrugLabGetter(NoScentDialog noScentDialog) {
        super(0);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.maxCans;
    }
}
