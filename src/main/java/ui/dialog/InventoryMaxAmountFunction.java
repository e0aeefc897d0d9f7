package ui.dialog;

import app.data.AppFlags;
import app.data.GameData;

/**
 * Calculates the maximum amount of items that can be added to the inventory
 */
public final class InventoryMaxAmountFunction extends y8.h_2 implements x8.a_2 {
    /**
     * Calculates the maximum amount of items that can be added to the inventory
     *
     * @return The result of calculateInventoryMaxAmount()
     */
    @Override
    public final Object d() {
        BuyItemDialog dialog = (BuyItemDialog) this.i_2;
        // This only forces a NullPointerException for a null receiver. The result comes from
        // global game data, not from the dialog.
        dialog.getClass();
        GameData data = AppFlags.defaults;
        // For example, capacity 100 with 70 held gives 30.
        int freeSpace = data.capacity - data.inventoryAmount;
        return freeSpace;
    }

    public InventoryMaxAmountFunction(Object receiver) {
        super(receiver, BuyItemDialog.class, "calculateInventoryMaxAmount", "calculateInventoryMaxAmount()I");
    }
}
