/*
 * A Function1 that stores each value it receives into the dialog's canBuy and always returns Unit.
 * Because it holds the dialog itself, the latest value passed in is what canBuy holds.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The buy dialog's validity callback: the amount watcher's result becomes BuyItemDialog.canBuy. */
public final class CanBuyToggleLambda extends Lambda implements Function1 {
    public final BuyItemDialog dialog;

    @Override
    public final Object invoke(Object value) {
        // A value that is not a Boolean throws ClassCastException.
        dialog.canBuy = (Boolean) value;
        return Unit.INSTANCE;
    }

    public CanBuyToggleLambda(BuyItemDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
