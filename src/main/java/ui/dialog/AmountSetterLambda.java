/*
 * One-argument callback that copies each Boolean it receives into the isAmountValid field of the
 * WeaponBuyDialog it was built with, and returns Unit.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AmountSetterLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final WeaponBuyDialog owner;

    @Override
    public final Unit invoke(Boolean value) {
        // Casting a null value to boolean throws NullPointerException, so callers must pass true
        // or false.
        boolean isValid = (Boolean) value;
        owner.isAmountValid = isValid;
        return Unit.INSTANCE;
    }

    public AmountSetterLambda(WeaponBuyDialog owner) {
        super(1);
        this.owner = owner;
    }
}
