package ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import app.data.AppFlags

/**
 * Kind 0 expects PropertyCancelClick, 1 MenuDialog, 2 VaultAddDialog, 3 PropertyUpgradeDialog, 4
 * MessageDialog, 5 HomeFragment, and any other value PremiumFragment.
 */
class MenuClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val propertyCancelClick = this.fragment as PropertyCancelClick
                propertyCancelClick.dismiss()
            }

            1 -> {
                val menuDialog = this.fragment as MenuDialog
                menuDialog.requireActivity()
                val leaderboardsClient = b0.g0_2.c()
                val collection = a5.e0_2.h
                val api = leaderboardsClient.a
                val request = n3.f0_2(16, collection)
                val task = api.a.d(request)
                // The result arrives later through LeaderboardResultListener, which keeps a
                // reference to the menu dialog.
                task.f(z2.j_2(LeaderboardResultListener(menuDialog)))
            }

            2 -> {
                val vaultAddDialog = this.fragment as VaultAddDialog
                vaultAddDialog.dismiss()
                SettingsDialog().show(vaultAddDialog.parentFragmentManager, "SettingsDialog")
            }

            3 -> {
                val propertyUpgradeDialog = this.fragment as PropertyUpgradeDialog
                AppFlags.defaults.apply {
                    val propertyPrice = propertyUpgradeDialog.property.propertyPrice
                    // The price moves from money into leaderboardExtraMoney. propertyRespect is added
                    // alike to respect, capacity and extraInventoryCapacity.
                    money -= propertyPrice
                    leaderboardExtraMoney += propertyPrice
                    lifestyle += propertyUpgradeDialog.property.propertyLifestyle
                    val propertyRespect = propertyUpgradeDialog.property.propertyRespect
                    respect += propertyRespect
                    capacity += propertyRespect
                    extraInventoryCapacity += propertyRespect
                    propertyUpgradeDialog.property.also {
                        // The price is doubled from the value already charged. For example, a
                        // level 2 property costing 500 becomes level 3 costing 1000.
                        it.propertyLevel++
                        it.propertyPrice = propertyPrice * 2
                    }

                    val supportFragmentManager =
                        propertyUpgradeDialog.context as MainActivity

                    supportFragmentManager.updateBank()
                    supportFragmentManager.updateHealth()
                    supportFragmentManager.updateRespect()
                    supportFragmentManager.updateInventory()
                    supportFragmentManager.updateIncomeText()

                    propertyUpgradeDialog.viewModel.update(propertyUpgradeDialog.property)
                    propertyUpgradeDialog.dialogHelper.update()
                    propertyUpgradeDialog.securePreferences.save()
                    propertyUpgradeDialog.dismiss()
                }
            }

            4 -> {
                val messageDialog = this.fragment as MessageDialog
                messageDialog.dismiss()
            }

            5 -> {
                val homeFragment = this.fragment as HomeFragment
                val data = AppFlags.defaults
                // Travel is refused only when inventoryAmount exceeds capacity. An amount equal to
                // capacity still opens FlyAwayDialog.
                if (data.inventoryAmount > data.capacity) {
                    OopsDialog().show(homeFragment.parentFragmentManager, "OopsDialog")
                } else {
                    FlyAwayDialog(
                        homeFragment,
                        homeFragment.locationViewModel,
                        homeFragment.viewLifecycleOwner
                    ).show(homeFragment.parentFragmentManager, "FlyAwayDialog")
                }
            }

            else -> {
                val premiumFragment = this.fragment as PremiumFragment
                // This buys premiumID, while ActionClickListener2 buys money100K.
                premiumFragment.billingConnector.purchase(
                    premiumFragment.requireActivity(),
                    AppFlags.defaults.premiumID
                )
            }
        }
    }
}
