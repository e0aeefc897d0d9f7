package ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BuyAmountReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        // receiver must be a WeaponBuyDialog, or the cast throws. The amount is recomputed on every
        // call.
        return ((WeaponBuyDialog) receiver).maxAffordableAmount();
    }

    public BuyAmountReference(Object receiver) {
        // The descriptor ()J means no parameters and a long result, matching calculateBuyAmount.
        super(0, receiver, WeaponBuyDialog.class, "calculateBuyAmount", "calculateBuyAmount()J", 0);
    }
}
