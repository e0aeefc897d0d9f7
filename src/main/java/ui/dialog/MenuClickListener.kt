/*
 * Handles a menu or dialog click by choosing a branch on kind and casting the stored fragment to
 * the type that branch needs, and a fragment of the wrong type makes the cast throw. Several
 * branches only dismiss a dialog, or dismiss one and open another. The property-upgrade branch
 * changes AppFlags.defaults and the property data, then refreshes MainActivity, updates the view
 * model and adapter, saves and dismisses, in that order. The other branches ask for the
 * leaderboard intent, whose result arrives later, pick one of two dialogs by inventory load, or
 * start a billing purchase.
 */
package ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import app.data.AppFlags
import app.leaderboard.ScoreSubmitterFactory

/**
 * Kind 0 expects BusinessNeedPremiumDialog, 1 LeaderboardDialog, 2 MenuDialog, 3 PropertyUpgradeDialog, 4
 * DialogFragment, 5 HomeFragment, and any other value PremiumFragment.
 */
class MenuClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val premiumDialog = this.fragment as BusinessNeedPremiumDialog
                premiumDialog.dismiss()
            }

            1 -> {
                val leaderboardDialog = this.fragment as LeaderboardDialog
                // requireActivity() throws IllegalStateException when the dialog is not attached,
                // so no leaderboard request is made from a detached dialog. Its return value is
                // not used.
                leaderboardDialog.requireActivity()
                val leaderboardsClient = ScoreSubmitterFactory.create()
                val task = leaderboardsClient.getAllLeaderboardsIntent()
                // The result arrives later through ActivityLauncher, which keeps a
                // reference to the leaderboard dialog.
                task.addOnSuccessListener(ActivityLauncher(leaderboardDialog)::invoke)
            }

            2 -> {
                val menuDialog = this.fragment as MenuDialog
                // The settings dialog is shown through the parentFragmentManager of the menu that
                // was just dismissed.
                menuDialog.dismiss()
                SettingsDialogFragment().show(menuDialog.parentFragmentManager, "SettingsDialog")
            }

            3 -> {
                val propertyUpgradeDialog = this.fragment as PropertyUpgradeDialog
                AppFlags.defaults.apply {
                    val propertyPrice = propertyUpgradeDialog.propertyData.propertyUpgradePrice
                    // The price moves from money into leaderboardExtraMoney. propertyRespect is added
                    // alike to respect, capacity and extraInventoryCapacity.
                    money -= propertyPrice
                    leaderboardExtraMoney += propertyPrice
                    lifestyle += propertyUpgradeDialog.propertyData.propertyLifestyle
                    val propertyRespect = propertyUpgradeDialog.propertyData.propertyRespect
                    respect += propertyRespect
                    capacity += propertyRespect
                    extraInventoryCapacity += propertyRespect
                    // The upgrade price doubles with each upgrade. A price of 500 charges 500 now
                    // and stores 1000 for the next upgrade.
                    propertyUpgradeDialog.propertyData.also {
                        it.propertyLevel++
                        it.propertyUpgradePrice = propertyPrice * 2
                    }

                    val activity =
                        propertyUpgradeDialog.context as MainActivity

                    activity.updateMoney()
                    activity.updateLifestyle()
                    activity.updateRespect()
                    activity.updateCapacity()
                    activity.updateScore()

                    // update receives the same propertyData object whose level and price were just
                    // changed.
                    propertyUpgradeDialog.viewModel.update(propertyUpgradeDialog.propertyData)
                    propertyUpgradeDialog.adapter.notifyDataSetChanged()
                    propertyUpgradeDialog.securePreferences.save()
                    propertyUpgradeDialog.dismiss()
                }
            }

            4 -> {
                // Any DialogFragment is accepted here, so this kind works as a plain close button
                // for any dialog.
                val messageDialog = this.fragment as DialogFragment
                messageDialog.dismiss()
            }

            5 -> {
                val homeFragment = this.fragment as HomeFragment
                val data = AppFlags.defaults
                // Only inventory strictly above capacity opens OopsDialog. With capacity 100, an
                // inventory of 100 still opens ProductSelectDialog, while 101 shows OopsDialog.
                if (data.inventoryAmount > data.capacity) {
                    OopsDialog().show(homeFragment.parentFragmentManager, "OopsDialog")
                } else {
                    // viewLifecycleOwner throws if the fragment has no view, so this branch needs
                    // the home view to exist.
                    ProductSelectDialog(
                        homeFragment,
                        homeFragment.pocketViewModel,
                        homeFragment.viewLifecycleOwner
                    ).show(homeFragment.parentFragmentManager, "FlyAwayDialog")
                }
            }

            else -> {
                val premiumFragment = this.fragment as PremiumFragment
                // This buys premiumID, while ActionButtonClickListener buys money100K.
                premiumFragment.billingConnector.purchase(
                    premiumFragment.requireActivity(),
                    AppFlags.defaults.premiumID
                )
            }
        }
    }
}
