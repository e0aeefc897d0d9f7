/*
 * Moves a chosen number of units of a pocket item into shipping when this observer gets the
 * current shipping row for that item. If a row exists, the units are added to it; if not, a new
 * row is inserted. The same units, and their cost at the average price, are then taken off the
 * pocket item, which is saved or deleted. The fragment must have its item, amount, view models and
 * adapter set before onChanged runs.
 */
package ui.dialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

import java.util.List;

import app.game.entity.ShippingItemsEntity;
import app.viewmodel.ShippingItemsViewModel;
import app.viewmodel.UpdateShippingItemsCoroutine;

/**
 * Moves fragment.selectedAmount units of fragment.item from the pocket into shipping. value is the
 * existing shipping row for that item, or null.
 */
public final class ItemUpdateObserver implements Observer {
    public final ShippingAddDialog fragment;

    public ItemUpdateObserver(ShippingAddDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ShippingItemsEntity shippingItem = (ShippingItemsEntity) value;
        // Cost at the average price, for example averagePrice 20 and selectedAmount 3 gives 60.
        int totalCost = fragment.item.averagePrice * fragment.selectedAmount;
        ShippingItemsViewModel viewModel = fragment.shippingItemsViewModel;
        if (shippingItem != null) {
            shippingItem.quantity += fragment.selectedAmount;
            // The existing row is changed in place and then saved. No new row is created.
            viewModel.updateShippingItems(shippingItem);
        } else {
            List items = CollectionsKt.listOf(new ShippingItemsEntity(fragment.item.id, fragment.item.price, fragment.selectedAmount, totalCost, fragment.selectedAmount, fragment.item.averagePrice, fragment.item.name));
            viewModel.insertAllShippingItems(items);
        }

        int remainingQuantity = (fragment.item.quantity -= fragment.selectedAmount);
        fragment.item.totalSpent -= fragment.item.averagePrice * fragment.selectedAmount;
        fragment.item.totalQuantityBought -= fragment.selectedAmount;
        // Only an exact zero deletes the item. For example, quantity 3 with 3 units selected
        // leaves 0 and removes it.
        if (remainingQuantity == 0) {
            fragment.pocketViewModel.deletePocketItem(fragment.item);
        } else {
            fragment.pocketViewModel.updatePocketItem(fragment.item);
        }

        // Refreshes the list after both models are updated, so it shows the reduced or removed
        // pocket item.
        fragment.adapter.notifyDataSetChanged();
    }
}
