package ui.dialog;

public final class BuyAmountReference extends y8.h_2 implements x8.a_2 {
    @Override
    public final Object d() {
        // i_2 must be a WeaponBuyDialog, or the cast throws. The amount is recomputed on every
        // call.
        return ((WeaponBuyDialog) i_2).calculateBuyAmount();
    }

    public BuyAmountReference(Object receiver) {
        // The descriptor ()J means no parameters and a long result, matching calculateBuyAmount.
        super(receiver, WeaponBuyDialog.class, "calculateBuyAmount", "calculateBuyAmount()J");
    }
}
