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

        val productViewModel = dialog.repository
        val product = dialog.item

        if (usersPocket != null) {
            // The value named quantity is the new total spent. For example, a pocket with 10
            // bought for 1000 that buys 5 at 120 gets totalSpent 1600, totalQuantityBought 15 and
            // an average of 1600 / 15.
            val quantity = (dialog.quantity * product.currentPrice) + usersPocket.totalSpent
            val totalQuantityBought = usersPocket.totalQuantityBought + dialog.quantity
            val averagePrice = quantity / totalQuantityBought
            val quantity2 = usersPocket.quantity + dialog.quantity

            usersPocket.apply {
                this.quantity = quantity2
                price = product.currentPrice
                this.totalSpent = quantity
                this.totalQuantityBought = totalQuantityBought
                this.averagePrice = averagePrice
            }
            productViewModel.updatePocketItem(usersPocket)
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
            productViewModel.insertPocketItems(usersPockets)
        }

        // The cost uses currentPrice at the moment of purchase. Money, inventoryAmount and stock
        // all change by the same dialog.quantity.
        val intValue = product.currentPrice * dialog.quantity

        AppFlags.defaults.apply {
            money -= intValue
            inventoryAmount += dialog.quantity
            val supportFragmentManager =
                dialog.context as MainActivity

            supportFragmentManager.updateMoney()
            supportFragmentManager.updateCapacity()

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
