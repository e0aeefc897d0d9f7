package ui.dialog

import androidx.lifecycle.Observer
import com.valvirex.druglordmafiaempire.MainActivity
import app.game.entity.PocketEntity
import app.data.AppFlags

/**
 * Runs when the pocket for dialog.item is delivered. A null pocket means none exists yet, so a
 * new one is inserted instead of updated.
 */
class ProgressObserver(val dialog: BuyItemDialog) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val usersPocket = value as PocketEntity?

        val pocketViewModel = dialog.pocketViewModel
        val product = dialog.item

        if (usersPocket != null) {
            // totalSpent is the new total spent. For example, a pocket with 10
            // bought for 1000 that buys 5 at 120 gets totalSpent 1600, totalQuantityBought 15 and
            // an average of 1600 / 15.
            val totalSpent = (dialog.quantity * product.currentPrice) + usersPocket.totalSpent
            val totalQuantityBought = usersPocket.totalQuantityBought + dialog.quantity
            val averagePrice = totalSpent / totalQuantityBought
            val newQuantity = usersPocket.quantity + dialog.quantity

            usersPocket.apply {
                this.quantity = newQuantity
                price = product.currentPrice
                this.totalSpent = totalSpent
                this.totalQuantityBought = totalQuantityBought
                this.averagePrice = averagePrice
            }
            pocketViewModel.updatePocketItem(usersPocket)
        } else {
            val productName = product.name
            val currentPrice = product.currentPrice
            val amount = dialog.quantity

            val usersPockets = listOf(
                PocketEntity(
                    0,
                    currentPrice,
                    amount,
                    amount * currentPrice,
                    amount,
                    currentPrice,
                    productName
                )
            )
            pocketViewModel.insertPocketItems(usersPockets)
        }

        // The cost uses currentPrice at the moment of purchase. Money, inventoryAmount and stock
        // all change by the same dialog.quantity.
        val cost = product.currentPrice * dialog.quantity

        AppFlags.defaults.apply {
            money -= cost
            inventoryAmount += dialog.quantity
            val activity =
                dialog.context as MainActivity

            activity.updateMoney()
            activity.updateCapacity()

            // Money and inventory are saved separately. Both must be written, or one would revert
            // on restart.
            dialog.securePreferences.saveMoney(money)
            dialog.securePreferences.saveInventory(inventoryAmount)
        }
        product.quantity -= dialog.quantity
        dialog.listener.onBuy(product)
        dialog.dismiss()
    }
}
