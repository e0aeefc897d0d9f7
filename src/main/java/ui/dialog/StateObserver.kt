/*
 * Receives the result of a lookup and acts for the screen that actionId names, casting target and
 * value to match. For 1 it takes cans from a weapon record on the no-scent dialog and then either
 * sends the player to the enemy screen or reports the chosen city through the dialog's listener.
 * For 0 it clears a found loan and charges the paid debt to both money and debt. Any other id
 * treats the value as the home product list, showing a sorted copy and handing the list to the
 * view model.
 */
package ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.data.AppFlags
import app.game.entity.LoanEntity
import app.game.entity.ProductEntity
import app.game.entity.WeaponEntity
import app.home.observers.ValueComparator
import androidx.navigation.Navigation
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment

// One observer class serves several screens; actionId picks the screen the target belongs to
class StateObserver(val actionId: Int, val target: Fragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (actionId) {
            1 -> {
                target as NoScentDialog
                val weapon = value as WeaponEntity?
                // Closed as the cans arrive (the click only asks for them); the dialog stays
                // attached until this call returns.
                target.dismiss()

                weapon?.let {
                    // The amount is read from the field after dismiss, and the chosen cans are
                    // taken from the weapon's stock and saved.
                    target.selectedAmount = target.binding.noScentDialogAmountText.text.toString().toInt()
                    weapon.amount = weapon.amount - target.selectedAmount
                    target.weaponViewModel.updateWeaponItem(weapon)
                    // Using every available can avoids detection: with maxCans 4, choosing 4
                    // reports the city to the listener, while choosing 2 marks drugs as detected
                    // and opens the enemy screen.
                    if (target.maxCans != target.selectedAmount) {
                        target.soundPlayer.playBuySellSound()

                        val data = AppFlags.defaults
                        data.enemyFragmentOpen = 1
                        data.drugsDetected = true
                        data.citySelected = target.city.cityName
                        data.citySelectedPrice = target.city.cityPrice

                        target.securePreferences.saveCurrentCity(
                            target.city.cityName
                        )
                        target.securePreferences.saveCitySelectedPrice(data.citySelectedPrice)
                        // Leave the current screen and open the enemy screen
                        val navController = Navigation.findNavController(target.requireActivity(), R.id.nav_host_fragment_activity_main)
                        val destinationId = navController.currentDestination?.id
                        if (destinationId != null) {
                            // The current destination is popped inclusively so the enemy screen
                            // takes its place; without a current destination only the navigate
                            // call runs.
                            navController.popBackStack(destinationId, true)
                        }
                        navController.navigate(
                            R.id.navigation_enemy,
                            null
                        )
                    } else {
                        target.listener.onAmountChosen(
                            target.city.cityPrice,
                            target.city.cityName
                        )
                    }
                }
            }
            0 -> {
                target as LoanBackDialogFragment
                val loan = value as LoanEntity?

                // The sound plays even when no loan was found.
                target.soundPlayer.playBuySellSound()
                if (loan != null) {
                    // The debt is captured before it is zeroed, otherwise the charge below would
                    // be zero. When no loan is found, the earlier paidDebt is charged.
                    target.paidDebt = loan.debt
                    loan.debt = 0
                    loan.daysLeft = 0
                    target.viewModel.updateLoanItem(loan)
                    target.listener.onAddLoan()
                }

                val appData = AppFlags.defaults

                // Money and debt drop by the same amount: paying off a loan of 5000 takes 5000
                // from each.
                appData.money -= target.paidDebt

                appData.debt -= target.paidDebt
                val activity = target.context as MainActivity
                activity.updateMoney()
                activity.updateDebt()
                target.securePreferences.saveMoney(appData.money)
                target.securePreferences.saveDebt(appData.debt)
                target.dismiss()
            }

            else -> {
                target as HomeFragment
                // A null value fails this cast with an exception.
                val list = value as List<Any?>
                // sortedWith returns a new list, so only the adapter sees the sorted order and the
                // view model gets the list as it arrived.
                val productList = list.sortedWith(ValueComparator<Any?>())
                target.productAdapter.submitList(productList)
                target.mainViewModel.products.value = list as List<ProductEntity>
                target.mainViewModel.updateProducts(list)
            }
        }
    }
}
