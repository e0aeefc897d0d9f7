/*
 * Wraps a NoScentDialog so its cans count is read lazily. invoke returns cansLiveData's current
 * value on each call, and that value is null until the LiveData has been given one.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that reads, at call time, how many cans of No-Scent the dialog found in
 * the weapon stock (the available amount for RequiredAmountWatcher).
 */
public final class AmountLimitGetter extends Lambda implements Function0 {
    public final NoScentDialog dialog;

    public AmountLimitGetter(NoScentDialog noScentDialog) {
        super(0);
        this.dialog = noScentDialog;
    }

    @Override
    public final Object invoke() {
        return this.dialog.cansLiveData.getValue();
    }
}
