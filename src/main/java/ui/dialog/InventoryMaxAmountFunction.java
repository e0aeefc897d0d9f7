package ui.dialog;

import app.data.AppFlags;
import app.data.GameData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Calculates the maximum amount of items that can be added to the inventory
 */
public final class InventoryMaxAmountFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Calculates the maximum amount of items that can be added to the inventory
     *
     * @return The result of calculateInventoryMaxAmount()
     */
    @Override
    public final Object invoke() {
        BuyItemDialog dialog = (BuyItemDialog) this.receiver;
        // This only forces a NullPointerException for a null receiver. The result comes from
        // global game data, not from the dialog.
        dialog.getClass();
        GameData data = AppFlags.defaults;
        // For example, capacity 100 with 70 held gives 30.
        int freeSpace = data.capacity - data.inventoryAmount;
        return freeSpace;
    }

    public InventoryMaxAmountFunction(Object receiver) {
        super(0, receiver, BuyItemDialog.class, "calculateInventoryMaxAmount", "calculateInventoryMaxAmount()I", 0);
    }
}
