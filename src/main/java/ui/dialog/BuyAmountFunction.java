package ui.dialog;

import app.data.AppFlags;
import app.data.GameData;
import app.game.entity.ProductEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Calculates the amount of items that can be bought based on the player's money and item price
 */
public final class BuyAmountFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Calculates the amount of items that can be bought based on the player's money and item price
     *
     * @return amount of items that can be bought
     */
    @Override
    public final Object invoke() {
        BuyItemDialog dialog = (BuyItemDialog) this.receiver;
        // This fails fast with a NullPointerException on a null receiver.
        dialog.getClass();
        GameData data = AppFlags.defaults;
        long money = data.money;
        ProductEntity item = dialog.item;
        // the maximum amount of items the player can afford
        long affordable = money / item.currentPrice;
        long available = item.quantity;
        // Returns the smaller of the two. Money 1000 at price 30 affords 33, and with 20 in stock,
        // 20 is returned.
        return affordable > available ? available : affordable;
    }

    public BuyAmountFunction(Object receiver) {
        super(0, receiver, BuyItemDialog.class, "calculateBuyAmount", "calculateBuyAmount()J", 0);
    }
}
