/*
 * Dispatches button clicks by an integer action code, casting target to the dialog or fragment
 * that code expects. A mismatched target throws ClassCastException. Codes cover exiting the app,
 * closing a bribe dialog, buying a property, opening a bank withdrawal, paying back a loan and
 * confirming a shipment. Any other code navigates from the tutorial to home. Most branches change
 * game state first, then refresh the activity, persist the state and dismiss the dialog last.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.finances.FinancesFragment
import com.valvirex.druglordmafiaempire.ui.tutorial.TutorialFragment
import androidx.navigation.Navigation
import app.data.AppFlags
import ui.dialog.ExitDialog
import ui.dialog.PropertyBuyDialog
import ui.dialog.BankWithdrawDialog
import ui.dialog.BribeDialogFragment
import ui.dialog.LoanPaybackDialogFragment
import ui.dialog.ShippingConfirmDialog

class ButtonClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any value outside 1 to 6, for example 0 or 7, reaches the else branch.
        when (action) {
            2 -> {
                val dialog = target as ExitDialog
                val activity = dialog.activity
                // finishAffinity closes this activity and those below it in its task; nothing
                // happens when the dialog has no activity.
                activity?.finishAffinity()
            }
            1 -> {
                val dialog = target as BribeDialogFragment
                dialog.dismiss()
            }
            4 -> {
                val dialog = target as PropertyBuyDialog
                val gameData = AppFlags.defaults
                val property = dialog.property
                // The price moves from money into leaderboardExtraMoney, so a price of 500 lowers
                // money by 500 and raises leaderboardExtraMoney by 500.
                gameData.money -= property.propertyPrice
                gameData.leaderboardExtraMoney += property.propertyPrice
                gameData.lifestyle += property.propertyLifestyle
                gameData.respect += property.propertyRespect
                gameData.capacity += property.propertyRespect
                gameData.extraInventoryCapacity += property.propertyRespect
                // The level is raised after the stats are applied, so the view model gets the
                // bought property at its new level.
                property.propertyLevel++
                val activity = dialog.context as MainActivity
                activity.updateMoney()
                activity.updateLifestyle()
                activity.updateRespect()
                activity.updateCapacity()
                activity.updateScore()
                val viewModel = dialog.viewModel
                viewModel.update(property)
                dialog.adapter.notifyDataSetChanged()
                // Saving comes after every field change and before the dialog is dismissed.
                dialog.securePreferences.saveGameData()
                dialog.dismiss()
            }
            6 -> {
                val fragment = target as FinancesFragment
                // Shows a fresh withdrawal dialog on the fragment's parent manager under the tag
                // "BankWithdrawDialog".
                BankWithdrawDialog().show(fragment.parentFragmentManager, "BankWithdrawDialog")
            }
            3 -> {
                val dialog = target as LoanPaybackDialogFragment
                val activity = dialog.context as MainActivity
                val loan = dialog.loan
                // Health and the lesson change only when daysLeft is -2 or lower.
                if (loan.daysLeft <= -2) {
                    val gameData = AppFlags.defaults
                    // Health is clamped at 0. With health 10 and teachAmount 4, health becomes 6 and
                    // teachAmount becomes 8, so the next penalty doubles.
                    gameData.health -= loan.teachAmount
                    if (gameData.health < 0) {
                        gameData.health = 0
                    }
                    loan.teachAmount = loan.teachAmount * 2
                    // The view model gets the doubled teachAmount, while health is saved
                    // separately to secure preferences.
                    dialog.viewModel.updateLoanItem(loan)
                    activity.updateHealth()
                    dialog.securePreferences.saveHealth(gameData.health)
                    // onPayBack fires only in the penalty branch, unlike onAction below.
                    dialog.callback.onPayBack()
                }
                // onAction is notified whether or not the daysLeft condition held.
                dialog.actionCallback?.onAction()
                dialog.dismiss()
            }
            5 -> {
                val dialog = target as ShippingConfirmDialog
                // The sound plays before the listener is told, and a null listener is skipped.
                dialog.soundPlayer.playBuySellSound()
                dialog.listener?.onShipmentConfirmed()
                dialog.dismiss()
            }
            else -> {
                val fragment = target as TutorialFragment
                val navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment_activity_main)
                val currentDestination = navController.currentDestination
                // Popping the current destination inclusively removes it from the back stack
                // before home is pushed. When there is no current destination, the pop is skipped
                // but navigation still happens.
                currentDestination?.id?.let { destinationId ->
                    navController.popBackStack(destinationId, true)
                }
                navController.navigate(R.id.navigation_home, null)
            }
        }
    }
}
