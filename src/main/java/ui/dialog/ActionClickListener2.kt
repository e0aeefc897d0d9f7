package ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import app.data.AppFlags
import kotlin.jvm.internal.Ref

/**
 * Kind 0 expects BusinessUpgradeDialog, 1 MenuDialog, 2 VaultAddDialog, 3 PropertyUpgradeDialog, 4
 * ProductSelectDialog, and any other value PremiumFragment.
 */
class ActionClickListener2(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val businessUpgradeDialog = this.fragment as BusinessUpgradeDialog
                AppFlags.defaults.apply {
                    // upgradePrice is read once, so the charge and the doubling use the same
                    // value. For example, 800 is charged and the next upgrade costs 1600.
                    val upgradePrice = businessUpgradeDialog.business.upgradePrice
                    money -= upgradePrice
                    bankInvestRate += upgradePrice
                    lifestyle += businessUpgradeDialog.business.businessLifestyle
                    respect += businessUpgradeDialog.business.businessRespect
                    maxDays += businessUpgradeDialog.business.businessDays
                    dailyIncome += businessUpgradeDialog.business.businessIncome
                    // The level and price change only after the current level's stats are added.
                    businessUpgradeDialog.business.also {
                        it.businessLevel++
                        it.upgradePrice = upgradePrice * 2
                    }
                    val supportFragmentManager =
                        businessUpgradeDialog.context as MainActivity
                    supportFragmentManager.updateBank()
                    supportFragmentManager.updateHealth()
                    supportFragmentManager.updateRespect()
                    supportFragmentManager.updateRank()
                    supportFragmentManager.updateCapacity()
                    supportFragmentManager.updateIncomeText()
                    businessUpgradeDialog.viewModel.update(businessUpgradeDialog.business)

                    businessUpgradeDialog.dialogHelper.update()
                    businessUpgradeDialog.securePreferences.save()
                    businessUpgradeDialog.dismiss()
                }
            }

            1 -> {
                val menuDialog = this.fragment as MenuDialog
                AppFlags.defaults.apply {
                    // Submits the score to one of two leaderboards depending on the game mode
                    if (premium == 1) {
                        menuDialog.requireActivity()
                        b0.g0_2.c().a(leaderBoardPremiumID, menuDialog.currentScore())
                    } else {
                        menuDialog.requireActivity()
                        b0.g0_2.c().a(leaderBoardNormalID, menuDialog.currentScore())
                    }
                }
            }

            2 -> {
                val vaultAddDialog = this.fragment as VaultAddDialog
                vaultAddDialog.dismiss()
                val navController = Navigation.findNavController(vaultAddDialog.requireActivity(), R.id.nav_host_fragment_activity_main)
                val destinationId = navController.currentDestination?.id
                if (destinationId != null) {
                    navController.popBackStack(destinationId, true)
                }
                navController.navigate(R.id.navigation_tutorial, null)
            }

            3 -> {
                val propertyUpgradeDialog = this.fragment as PropertyUpgradeDialog
                propertyUpgradeDialog.dialog?.dismiss()
            }

            4 -> {
                val productSelectDialog = this.fragment as ProductSelectDialog
                // Nothing happens until ready is true. The quantity text must parse as an Int, or
                // toInt throws NumberFormatException.
                if (productSelectDialog.ready) {
                    val quantityInput =
                        productSelectDialog.binding.quantityInput.text.toString()
                            .toInt()

                    val pocketRef = Ref.IntRef()
                    val totalRef = Ref.IntRef()

                    val pocketData =
                        productSelectDialog.pocketViewModel.findPocket(productSelectDialog.product.name)
                    val callback =
                        PocketAddCallback(totalRef, quantityInput, pocketRef, productSelectDialog)
                    // The pocket is updated in PocketAddCallback once findPocket delivers a value.
                    // The inventory count below is raised without waiting for it.
                    pocketData.observe(
                        productSelectDialog.viewLifecycleOwner,
                        OneShotObserver(pocketData, callback)
                    )

                    val data = AppFlags.defaults
                    data.inventoryAmount += quantityInput
                    // The new inventory total is saved right away, before the activity view is
                    // refreshed.
                    productSelectDialog.securePreferences.saveInventory(data.inventoryAmount)

                    val supportFragmentManager =
                        productSelectDialog.context as MainActivity

                    supportFragmentManager.updateInventory()
                }
            }

            else -> {
                val premiumFragment = this.fragment as PremiumFragment
                premiumFragment.billingConnector.purchase(
                    premiumFragment.requireActivity(),
                    AppFlags.defaults.money100K
                )
            }

        }
    }
}
