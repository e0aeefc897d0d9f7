/*
 * Routes clicks from the home screen, the vault and business dialogs and the premium screen by an
 * integer code, casting the target to the type that code needs. Advancing the day first checks
 * that inventory fits within capacity, then either navigates to the enemy screen or lets
 * HomeFragment run the day. Adding to the vault moves units from a pocket item into a product and
 * merges their average prices. It then updates AppFlags.defaults and persists the new inventory
 * total before refreshing the list and notifying the dialog's listener.
 */
package app.ui.clicks

import android.view.View
import androidx.navigation.Navigation
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import kotlin.random.Random
import ui.dialog.BusinessBuyDialog
import ui.dialog.OopsDialog
import ui.dialog.PropertyNeedPremiumDialog
import ui.dialog.VaultAddDialog

/**
 * Any code not listed, including ACTION_BUY_DAYS (6), goes to the PremiumFragment branch.
 * No screen of the game passes ACTION_CLICK (0) or ACTION_DISMISS_LEADERBOARD (2).
 */
class MenuClickListener(
    private val action: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {
            ACTION_NEW_DAY -> {
                val fragment = target as HomeFragment

                // One-in-six chance of an enemy encounter instead of a new day
                val enemyRandom = Random.nextInt(6)

                val gameData = AppFlags.defaults

                // When over capacity, only OopsDialog shows, and the encounter roll drawn above
                // goes unused.
                if (gameData.inventoryAmount > gameData.capacity) {
                    val dialog = OopsDialog()
                    dialog.show(fragment.parentFragmentManager, "OopsDialog")
                }
                else if (enemyRandom == 1){
                    // The flag is set in the shared state before this screen is left.
                    gameData.enemyFragmentOpen = 1

                    val navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment_activity_main)

                    val popupTo = navController.currentDestination?.id

                    // Popping the current destination inclusively removes it from the back stack,
                    // so Back from the enemy screen does not return to it; if there is no current
                    // destination, the pop is skipped.
                    if (popupTo != null) {
                        navController.popBackStack(popupTo, true)
                    }

                    navController.navigate(R.id.navigation_enemy, null)
                }
                else fragment.handleNewDay()
            }

            ACTION_ADD_TO_VAULT -> {
                val fragment = target as VaultAddDialog
                var amount: Int

                // Unless the dialog has marked the amount valid, nothing happens and the dialog
                // stays open.
                if (fragment.hasValidAmount) {

                    amount = fragment.binding.vaultDialogAmountText.text.toString().toInt()
                    fragment.item.quantity -= amount
                    fragment.product.vault += amount



                    // A zero average price is treated as an empty vault, so the item's average is
                    // copied as it is.
                    if (fragment.product.averagePrice == 0) {
                        fragment.product.averagePrice = fragment.item.averagePrice
                    } else {
                        // Weighted average of the stored and the newly added units
                        val storedAverage = fragment.product.averagePrice
                        // By this point vault already includes the new units, so vault minus
                        // amount is the old stock: 10 units at 50 plus 5 at 80 gives (400 + 500) /
                        // 15 = 60, with integer division dropping any remainder.
                        val combined =
                            ((fragment.item.averagePrice * amount) + ((fragment.product.vault - amount) * storedAverage)) / fragment.product.vault
                        fragment.product.averagePrice = combined
                    }

                    val gameData = AppFlags.defaults
                    // The moved units leave the carried inventory, and the activity's capacity
                    // display is refreshed after the new total is saved.
                    gameData.inventoryAmount -= amount

                    val saved = gameData.inventoryAmount

                    fragment.securePreferences.saveInventory(saved)

                    val activity = fragment.context as MainActivity

                    activity.updateCapacity()

                    // A pocket item left at zero is deleted rather than kept empty.
                    if (fragment.item.quantity == 0) {
                        fragment.pocketViewModel.deletePocketItem(fragment.item)
                    } else {
                        fragment.pocketViewModel.updatePocketItem(fragment.item)
                    }

                    fragment.pocketAdapter.notifyDataSetChanged()
                    // The listener hears both an update and a removal for the same product before
                    // the dialog closes.
                    fragment.listener.onProductUpdated(fragment.product)
                    fragment.listener.onProductRemoved(fragment.product)
                    fragment.dismiss()
                }
            }

            ACTION_DISMISS_DIALOG -> {
                target as PropertyNeedPremiumDialog
                target.dismiss()

            }


            ACTION_DISMISS_BUY_CONFIRM -> {
                target as BusinessBuyDialog
                target.dialog?.dismiss()
            }


            else -> {
                val fragment = target as PremiumFragment

                // The product id is set on the fragment before the ad is shown.
                fragment.pendingProductId = "Days"

                fragment.showAd()
            }
        }
    }

    companion object {
        const val ACTION_CLICK = 0
        const val ACTION_DISMISS_BUY_CONFIRM = 1
        const val ACTION_DISMISS_LEADERBOARD = 2
        const val ACTION_DISMISS_DIALOG = 3
        const val ACTION_ADD_TO_VAULT = 4
        const val ACTION_NEW_DAY = 5
        const val ACTION_BUY_DAYS = 6
    }
}
