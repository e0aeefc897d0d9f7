package ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanFlagToggle extends Lambda implements Function1 {
    public final WeaponSellDialog owner;

    public LoanFlagToggle(final WeaponSellDialog dialog) {
        super(1);
        this.owner = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        boolean isChecked;
        // Copies the Boolean into owner.ready. A null argument throws NullPointerException when
        // unboxed.
        isChecked = (Boolean)o;
        this.owner.ready = isChecked;
        return Unit.INSTANCE;
    }
}
