/*
 * A Function1 that copies each Boolean it is given into the WeaponSellDialog's ready flag and
 * returns Unit, so the dialog always holds the last value passed in.
 */
package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SellReadySetter extends Lambda implements Function1 {
    public final WeaponSellDialog owner;

    public SellReadySetter(final WeaponSellDialog dialog) {
        super(1);
        this.owner = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        boolean ready;
        // Copies the Boolean into owner.ready. A null argument throws NullPointerException when
        // unboxed.
        ready = (Boolean)value;
        this.owner.ready = ready;
        return Unit.INSTANCE;
    }
}
