package ui.dialog;

import kotlin.jvm.functions.Function0;

public final class SellAmountRef extends y8.h_2 implements Function0 {
    public SellAmountRef(final Object o) {
        // "()J" is the JVM method descriptor for no arguments returning long.
        super(o, WeaponSellDialog.class, "calculateSellAmount", "calculateSellAmount()J");
    }

    @Override
    public final Object invoke() {
        return (long) ((WeaponSellDialog) this.i_2).weaponArgs.amount;
    }
}
