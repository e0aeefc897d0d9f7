/*
 * Clicks from five dialogs and the premium screen all go through this one listener, and kind picks
 * the action. The business branch moves the upgrade price out of money, adds the business's stats
 * and doubles its next price. It then refreshes the activity, stores the entity, saves and closes
 * the dialog. The other branches submit the leaderboard score, reset navigation to the tutorial,
 * close the property dialog, move vault items to the pockets, or start a purchase. Every branch
 * casts fragment to its own type and reads or writes the shared AppFlags.defaults.
 */
package ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.R
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import app.data.AppFlags
import app.leaderboard.ScoreSubmitterFactory
import kotlin.jvm.internal.Ref

/**
 * Kind 0 expects BusinessUpgradeDialog, 1 LeaderboardDialog, 2 MenuDialog, 3 PropertyUpgradeDialog, 4
 * VaultRemoveDialog, and any other value PremiumFragment.
 */
class ActionButtonClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val businessUpgradeDialog = this.fragment as BusinessUpgradeDialog
                AppFlags.defaults.apply {
                    // upgradePrice is read once, so the charge and the doubling use the same
                    // value. For example, 800 is charged and the next upgrade costs 1600.
                    val upgradePrice = businessUpgradeDialog.business.businessUpgradePrice
                    // money drops by the full price and this branch makes no balance check; for
                    // example, 1000 money and an 800 price leave 200.
                    money -= upgradePrice
                    // leaderboardExtraMoney rises by exactly the amount that money falls.
                    leaderboardExtraMoney += upgradePrice
                    // Each stat gains the business's value for the level it had before this
                    // upgrade; for example, a businessDays of 2 raises maxDays by 2.
                    lifestyle += businessUpgradeDialog.business.businessLifestyle
                    respect += businessUpgradeDialog.business.businessRespect
                    maxDays += businessUpgradeDialog.business.businessDays
                    dailyIncome += businessUpgradeDialog.business.businessIncome
                    // The level and price change only after the current level's stats are added.
                    businessUpgradeDialog.business.also {
                        it.businessLevel++
                        it.businessUpgradePrice = upgradePrice * 2
                    }
                    val activity =
                        businessUpgradeDialog.context as MainActivity
                    // These refresh calls run only after every field above has changed, so each
                    // one sees the final values.
                    activity.updateMoney()
                    activity.updateLifestyle()
                    activity.updateRespect()
                    activity.updateDailyIncome()
                    activity.updateDay()
                    activity.updateScore()
                    // The entity reaches the view model after its level and price have changed, so
                    // the stored row holds the new level and the doubled price.
                    businessUpgradeDialog.viewModel.update(businessUpgradeDialog.business)

                    // notifyDataSetChanged rebinds every row of the adapter, not only this
                    // business.
                    businessUpgradeDialog.adapter.notifyDataSetChanged()
                    // The save comes before dismiss, so the new values are stored even though the
                    // dialog closes right after.
                    businessUpgradeDialog.securePreferences.save()
                    businessUpgradeDialog.dismiss()
                }
            }

            1 -> {
                val leaderboardDialog = this.fragment as LeaderboardDialog
                AppFlags.defaults.apply {
                    // Submits the score to one of two leaderboards depending on the game mode
                    if (premium == 1) {
                        leaderboardDialog.requireActivity()
                        // computeScore runs at click time, so the submitted score reflects the
                        // stats at that moment.
                        ScoreSubmitterFactory.create().submit(leaderBoardPremiumID, leaderboardDialog.computeScore())
                    } else {
                        leaderboardDialog.requireActivity()
                        ScoreSubmitterFactory.create().submit(leaderBoardNormalID, leaderboardDialog.computeScore())
                    }
                }
            }

            2 -> {
                val menuDialog = this.fragment as MenuDialog
                menuDialog.dismiss()
                // The nav controller is looked up from the host activity, so this lookup does not
                // depend on the dialog's own view, which has just been dismissed.
                val navController = Navigation.findNavController(menuDialog.requireActivity(), R.id.nav_host_fragment_activity_main)
                val destinationId = navController.currentDestination?.id
                // currentDestination is null when the graph has no destination yet; then nothing
                // is popped and only the navigate call runs.
                if (destinationId != null) {
                    // inclusive is true, so the current destination itself is removed and back
                    // from the tutorial does not return to it.
                    navController.popBackStack(destinationId, true)
                }
                navController.navigate(R.id.navigation_tutorial, null)
            }

            3 -> {
                val propertyUpgradeDialog = this.fragment as PropertyUpgradeDialog
                // dialog is null when the fragment has no dialog attached, and the safe call then
                // does nothing.
                propertyUpgradeDialog.dialog?.dismiss()
            }

            4 -> {
                val vaultRemoveDialog = this.fragment as VaultRemoveDialog
                // Nothing happens until hasValidAmount is true. The quantity text must parse as an Int, or
                // toInt throws NumberFormatException.
                if (vaultRemoveDialog.hasValidAmount) {
                    val quantityInput =
                        vaultRemoveDialog.binding.vaultDialogAmountText.text.toString()
                            .toInt()

                    // These two mutable int holders are handed to VaultToPocketObserver; this
                    // method does not read them afterwards.
                    val pocketRef = Ref.IntRef()
                    val totalRef = Ref.IntRef()

                    val pocketData =
                        vaultRemoveDialog.pocketViewModel.findPocket(vaultRemoveDialog.product.name)
                    val callback =
                        VaultToPocketObserver(totalRef, quantityInput, pocketRef, vaultRemoveDialog)
                    // The pocket is updated in VaultToPocketObserver once findPocket delivers a value.
                    // The inventory count below is raised without waiting for it.
                    pocketData.observe(
                        vaultRemoveDialog.viewLifecycleOwner,
                        OneShotObserver(pocketData, callback)
                    )

                    val data = AppFlags.defaults
                    // For example, an inventory of 40 and a quantity of 10 give 50.
                    data.inventoryAmount += quantityInput
                    // The new inventory total is saved right away, before the activity view is
                    // refreshed.
                    vaultRemoveDialog.securePreferences.saveInventory(data.inventoryAmount)

                    val activity =
                        vaultRemoveDialog.context as MainActivity

                    // updateCapacity runs after the save, so it sees the raised inventoryAmount.
                    activity.updateCapacity()
                }
            }

            else -> {
                val premiumFragment = this.fragment as PremiumFragment
                // The purchase is started with the hosting activity and the product held in
                // AppFlags.defaults.money100K. requireActivity throws IllegalStateException if the
                // fragment is detached.
                premiumFragment.billingConnector.purchase(
                    premiumFragment.requireActivity(),
                    AppFlags.defaults.money100K
                )
            }

        }
    }
}
