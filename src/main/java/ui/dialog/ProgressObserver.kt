package ui.dialog

import androidx.lifecycle.Observer
import com.valvirex.druglordmafiaempire.MainActivity
import app.game.entity.PocketEntity
import app.data.AppFlags

/**
 * Runs when the pocket for dialog.product is delivered. A null pocket means none exists yet, so a
 * new one is inserted instead of updated.
 */
class ProgressObserver(val dialog: ProductBuyDialog) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val usersPocket = value as PocketEntity?

        val productViewModel = dialog.pocketViewModel
        val product = dialog.product

        if (usersPocket != null) {
            // The value named quantity is the new total spent. For example, a pocket with 10
            // bought for 1000 that buys 5 at 120 gets totalSpent 1600, totalQuantityBought 15 and
            // an average of 1600 / 15.
            val quantity = (dialog.amount * product.currentPrice) + usersPocket.totalSpent
            val totalQuantityBought = usersPocket.totalQuantityBought + dialog.amount
            val averagePrice = quantity / totalQuantityBought
            val quantity2 = usersPocket.quantity + dialog.amount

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
            val amount = dialog.amount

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
        // all change by the same dialog.amount.
        val intValue = product.currentPrice * dialog.amount

        AppFlags.defaults.apply {
            money -= intValue
            inventoryAmount += dialog.amount
            val supportFragmentManager =
                dialog.context as MainActivity

            supportFragmentManager.updateBank()
            supportFragmentManager.updateInventory()

            // Money and inventory are saved separately. Both must be written, or one would revert
            // on restart.
            dialog.securePreferences.saveMoney(money)
            dialog.securePreferences.saveInventory(inventoryAmount)
        }
        product.stock -= dialog.amount
        dialog.marketViewModel.updateProducts(listOf(product))
        dialog.dismiss()
    }
}
