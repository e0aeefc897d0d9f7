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

    override fun onChanged(o1: Any?) {
        when (actionId) {
            1 -> {
                target as NoScentDialog
                val weapon = o1 as WeaponEntity?
                // Closed as the cans arrive (the click only asks for them); the dialog stays
                // attached until this call returns.
                target.dismiss()

                weapon?.let {
                    target.selectedAmount = target.binding.noScentDialogAmountText.text.toString().toInt()
                    val item = weapon
                    // The chosen amount is taken from the weapon stock before the comparison
                    // below, whichever branch runs.
                    item.amount = item.amount - target.selectedAmount
                    target.repository.updateWeaponItem(weapon)
                    // Choosing fewer than maxCans leads to the enemy screen. Choosing exactly
                    // maxCans reports the city to the listener instead.
                    if (target.maxCans != target.selectedAmount) {
                        target.controller.playBuySellSound()

                        val data = AppFlags.defaults
                        // Flags and the saved city are written before navigating, so they are
                        // already set when the enemy screen opens.
                        data.enemyFragmentOpen = 1
                        data.drugsDetected = true
                        data.citySelected = target.inventory.cityName
                        data.citySelectedPrice = target.inventory.cityPrice

                        target.formatter.saveCurrentCity(
                            target.inventory.cityName
                        )
                        target.formatter.saveCitySelectedPrice(data.citySelectedPrice)
                        // Leave the current screen and open the enemy screen
                        val navController = Navigation.findNavController(target.requireActivity(), R.id.nav_host_fragment_activity_main)
                        val destinationId = navController.currentDestination?.id
                        if (destinationId != null) {
                            navController.popBackStack(destinationId, true)
                        }
                        navController.navigate(
                            R.id.navigation_enemy,
                            null
                        )
                    } else {
                        target.listener.onAmountChosen(
                            target.inventory.cityPrice,
                            target.inventory.cityName
                        )
                    }
                }
            }
            0 -> {
                target as LoanBackDialogFragment
                val loanEntity = o1 as LoanEntity?
                val loan = loanEntity

                // The refresher is stopped even when no loan was found.
                target.refresher.playBuySellSound()
                if (loanEntity != null) {
                    // The debt is captured before it is zeroed, otherwise the charge below would
                    // be zero. When no loan is found, the earlier pendingState is charged.
                    target.pendingState = loanEntity.debt
                    loan!!.debt = 0
                    loan.daysLeft = 0
                    target.gameState.updateLoanItem(loan)
                    target.listener.onAddLoan()
                }

                val appData = AppFlags.defaults

                // For example, money 1000 and debt 600 with a loan of 400 leave money 600 and debt
                // 200.
                appData.money -= target.pendingState

                appData.debt -= target.pendingState
                val activity = target.context as MainActivity
                activity.updateMoney()
                activity.updateDebt()
                target.dialogHelper.saveMoney(appData.money)
                target.dialogHelper.saveDebt(appData.debt)
                target.dismiss()
            }

            else -> {
                target as HomeFragment
                val list = o1 as List<Any?>
                // Only the adapter gets the sorted copy. The view model receives the list in
                // arrival order.
                val productList = list.sortedWith(ValueComparator<Any?>())
                target.productAdapter.submitList(productList)
                target.mainViewModel.products.value = list as List<ProductEntity>
                target.mainViewModel.updateProducts(list)
            }
        }
    }
}
