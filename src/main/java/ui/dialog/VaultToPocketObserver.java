/*
 * Runs on each value the observed pocket LiveData delivers. The quantity, the dialog and two
 * Ref.IntRef holders are fixed at construction. The holders are shared objects, so the bought
 * count and spend written into them are visible to everyone else holding them. The product's
 * vault, the pocket entry and the listeners are all updated before any adapter is told. The dialog
 * is dismissed only after both lists were notified.
 */
package ui.dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.adapters.VaultAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.game.entity.PocketEntity;
import app.game.entity.ProductEntity;

/**
 * Moves quantity units of the dialog's product from the vault into the observed pocket entry. It
 * creates the entry when it is null, then refreshes both lists.
 */
public final class VaultToPocketObserver implements Observer {
    public final Ref.IntRef totalQuantityBought;
    /**
     * Units moved per call: added to the pocket's quantity and bought count, and subtracted from
     * the product's vault.
     */
    public final int quantity;
    public final Ref.IntRef totalSpent;
    public final VaultRemoveDialog dialog;

    public VaultToPocketObserver(Ref.IntRef totalQuantityBought, int quantity, Ref.IntRef totalSpent, VaultRemoveDialog vaultRemoveDialog) {
        this.totalQuantityBought = totalQuantityBought;
        this.quantity = quantity;
        this.totalSpent = totalSpent;
        this.dialog = vaultRemoveDialog;
    }

    @Override
    public final void onChanged(Object value) {
        int quantity = this.quantity;
        PocketEntity pocketEntity = (PocketEntity) value;
        Ref.IntRef totalQuantityBought = this.totalQuantityBought;
        // Every captured reference is checked before use, so a null holder or dialog throws before
        // any entity or listener is touched.
        Intrinsics.checkNotNullParameter(totalQuantityBought, "$totalQuantityBought");
        Ref.IntRef totalSpent = this.totalSpent;
        Intrinsics.checkNotNullParameter(totalSpent, "$totalSpent");
        VaultRemoveDialog vaultRemoveDialog = this.dialog;
        Intrinsics.checkNotNullParameter(vaultRemoveDialog, "this$0");
        // These totals are overwritten, not added to: spent = product averagePrice × quantity. For
        // example, 5 units at 40 give 200.
        totalQuantityBought.element = quantity;
        ProductEntity productEntity = vaultRemoveDialog.product;
        int averagePrice = productEntity.averagePrice;
        // Spend is priced at the product's averagePrice, not its currentPrice: 3 units at average
        // 70 give 210 whatever the market price is.
        int spent = averagePrice * quantity;
        totalSpent.element = spent;
        VaultAdapter vaultAdapter = vaultRemoveDialog.vaultAdapter;
        RecyclerView.Adapter pocketAdapter = vaultRemoveDialog.pocketAdapter;
        VaultRemoveDialog.ProductUpdateListener productUpdateListener = vaultRemoveDialog.productUpdateListener;
        if (pocketEntity != null) {
            // Existing entry: counts and spend accumulate, and the average is their integer
            // quotient. For example, 10 bought for 300 plus 5 for 200 gives 500/15 = 33.
            pocketEntity.quantity += quantity;
            // boughtSum and spentSum hold the values after adding this move, so the new average
            // below already includes it.
            int boughtSum = pocketEntity.totalQuantityBought += quantity;
            int spentSum = pocketEntity.totalSpent = spent + pocketEntity.totalSpent;
            int remaining = productEntity.vault -= quantity;
            // A cumulative bought count of 0 makes this throw ArithmeticException.
            pocketEntity.averagePrice = spentSum / boughtSum;
            // Only a vault of exactly 0 resets the product's average price. A negative vault keeps
            // it.
            if (remaining == 0) {
                productEntity.averagePrice = 0;
            }
            // The product is reported as updated, then removed, and only then is the pocket entry
            // updated.
            productUpdateListener.onProductUpdated(productEntity);
            productUpdateListener.onProductRemoved(productEntity);
            vaultRemoveDialog.pocketUpdateListener.onPocketUpdated(pocketEntity);
            // Throws NullPointerException if the dialog has no vault adapter, and by then the
            // entities and listeners have already been updated.
            vaultAdapter.getClass();
            // Only the row at the product's current index in the vault list is refreshed.
            int indexOf = vaultAdapter.getCurrentList().indexOf(productEntity);
            vaultAdapter.notifyItemRangeChanged(indexOf, 1, null);
            pocketAdapter.getClass();
            pocketAdapter.notifyDataSetChanged();
        } else {
            int id = productEntity.id;
            String name = productEntity.name;
            int currentPrice = productEntity.currentPrice;
            // Read back from the holder that was just set to quantity, so the new entry's quantity
            // and bought count are equal.
            int boughtTotal = totalQuantityBought.element;
            // The new entry takes the product's id, current price, average price and name. The
            // argument order must match PocketEntity's constructor.
            List list = CollectionsKt.listOf(new PocketEntity(id, currentPrice, quantity, spent, boughtTotal, averagePrice, name));
            // Handed over as a one-element list, and this branch never calls pocketUpdateListener.
            vaultRemoveDialog.pocketViewModel.insertPocketItems(list);
            // Same vault step as the other branch, written inline: 5 in the vault minus 5 moved
            // leaves 0 and clears averagePrice, while 5 minus 3 leaves 2 and keeps it.
            if ((productEntity.vault -= quantity) == 0) {
                productEntity.averagePrice = 0;
            }
            productUpdateListener.onProductUpdated(productEntity);
            productUpdateListener.onProductRemoved(productEntity);
            vaultAdapter.getClass();
            int indexOf = vaultAdapter.getCurrentList().indexOf(productEntity);
            vaultAdapter.notifyItemRangeChanged(indexOf, 1, null);
        }
        // This runs on both branches, so the existing-entry branch refreshes pocketAdapter twice.
        pocketAdapter.notifyDataSetChanged();
        vaultRemoveDialog.dismiss();
    }
}
