/*
 * Serves several dialogs' buttons from one class: onClick switches on type, casts target to the
 * matching screen and acts on it. Only the restricted-sale branch changes game state. It moves the
 * entered amount from the pocket row back to the market product, credits the money, saves money
 * and inventory, and tells both listeners.
 */
package app.listeners

import android.view.View
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import ui.dialog.BuyItemDialog
import ui.dialog.ExitDialog
import ui.dialog.MenuDialog
import ui.dialog.SellItemDialogFragment

/**
 * type picks the action, and target must be the class that branch casts to, or the cast throws
 * ClassCastException.
 */
class DialogButtonClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                ExitDialog().show(activity.supportFragmentManager, "ExitDialog")
            }
            1 -> (target as BuyItemDialog).dismiss()
            2 -> (target as MenuDialog).dismiss()
            3 -> {
                val dialog = target as SellItemDialogFragment
                // When isRestrictedSale is false the click does nothing, and the dialog stays
                // open.
                if (dialog.isRestrictedSale) {
                    // toInt() throws NumberFormatException on empty or non-numeric input.
                    val amount = dialog.binding.sellDialogAmountText.text.toString().toInt()
                    val pocketItem = dialog.item

                    // Quantity and bought count drop by the same amount, and averagePrice is left
                    // as it is for the totalSpent rebuild below.
                    pocketItem.quantity -= amount
                    pocketItem.totalQuantityBought -= amount
                    // Recomputed from the average price on what remains. For example, an average
                    // of 50 with 3 left gives 150.
                    pocketItem.totalSpent = pocketItem.averagePrice * pocketItem.quantity

                    val item = dialog.product
                    // The sold units go back to the market product's stock, and the shared
                    // inventory count drops by the same amount.
                    item.quantity += amount
                    val gameData = AppFlags.defaults
                    gameData.inventoryAmount -= amount
                    // Widening amount first keeps the product in Long. For example, 100000 × 30000
                    // would overflow Int.
                    gameData.money += amount.toLong() * item.currentPrice

                    // Update UI
                    val activity = dialog.context as MainActivity
                    // The screen is refreshed from AppFlags.defaults before the values are saved,
                    // so both use the same totals.
                    activity.updateMoney()
                    activity.updateCapacity()
                    dialog.securePreferences.saveMoney(gameData.money)
                    dialog.securePreferences.saveInventoryAmount(gameData.inventoryAmount)

                    // A quantity of zero deletes the pocket entry instead of storing an empty one.
                    if (pocketItem.quantity == 0) {
                        dialog.pocketViewModel.deletePocketItem(pocketItem)
                    } else {
                        dialog.pocketViewModel.updatePocketItem(pocketItem)
                    }

                    // listener gets the changed pocket row and product, then selectListener gets
                    // the product, and only then is the dialog closed.
                    dialog.listener.onSell(pocketItem, item)
                    dialog.selectListener.onSelected(item)
                    dialog.dismiss()
                }
            }
            else -> {
                // Every type other than 0–3 ends up here.
                val fragment  = target as PremiumFragment
                // Starts a purchase through the fragment's billing connector on its host activity
                // with AppFlags.defaults.money1M; requireActivity throws if the fragment is
                // detached.
                fragment.billingConnector.purchase(fragment.requireActivity(), AppFlags.defaults.money1M)
            }
        }
    }
}
