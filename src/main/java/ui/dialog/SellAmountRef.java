/*
 * Kotlin function reference registered as calculateSellAmount on WeaponSellDialog. Its invoke
 * reads the receiver's weaponArgs.amount directly and returns it widened to a boxed long.
 */
package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SellAmountRef extends FunctionReferenceImpl implements Function0 {
    public SellAmountRef(final Object receiver) {
        super(0, receiver, WeaponSellDialog.class, "calculateSellAmount", "calculateSellAmount()J", 0);
    }

    @Override
    public final Object invoke() {
        return (long) ((WeaponSellDialog) this.receiver).weaponArgs.amount;
    }
}
