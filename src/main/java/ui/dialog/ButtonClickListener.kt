/*
 * Handles a button click by choosing a branch on kind and casting the stored fragment to the type
 * that branch expects. The business branch changes the shared AppFlags.defaults state, refreshes
 * MainActivity's displays, passes the changed business args to the view model, redraws the
 * adapter, saves preferences and then dismisses, in that order. The other branches only close a
 * dialog or ask PremiumFragment to show an ad.
 */
package ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import app.data.AppFlags

/**
 * Kind 0 expects BusinessBuyDialog, 1 PropertyBuyDialog, 2 ShippingConfirmDialog, and any other value
 * PremiumFragment. The cast throws if the fragment does not match.
 */
class ButtonClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val businessBuyDialog = this.fragment as BusinessBuyDialog
                AppFlags.defaults.apply {
                    // No balance check happens here. The price is moved from money into
                    // leaderboardExtraMoney, and the business stats are added on top.
                    money -= businessBuyDialog.businessArgs.businessPrice
                    leaderboardExtraMoney += businessBuyDialog.businessArgs.businessPrice
                    lifestyle += businessBuyDialog.businessArgs.businessLifestyle
                    respect += businessBuyDialog.businessArgs.businessRespect
                    maxDays += businessBuyDialog.businessArgs.businessDays
                    dailyIncome += businessBuyDialog.businessArgs.businessIncome
                    // The level is raised after the stats are applied, and viewModel.update below
                    // receives this same changed args object.
                    businessBuyDialog.businessArgs.apply { businessLevel++ }
                    val activity =
                        businessBuyDialog.context as MainActivity
                    activity.updateMoney()
                    activity.updateLifestyle()
                    activity.updateRespect()
                    activity.updateDailyIncome()
                    activity.updateDay()
                    activity.updateScore()
                    // The context is read and every field is used before dismiss(), which runs
                    // last, so each step still works with the dialog that is open.
                    businessBuyDialog.viewModel.update(businessBuyDialog.businessArgs)

                    businessBuyDialog.adapter.notifyDataSetChanged()
                    businessBuyDialog.securePreferences.save()
                    businessBuyDialog.dismiss()
                }
            }

            1 -> {
                val propertyBuyDialog = this.fragment as PropertyBuyDialog
                // dialog is nullable here, so the click does nothing if the fragment holds no
                // dialog.
                propertyBuyDialog.dialog?.dismiss()
            }

            2 -> {
                val shippingConfirmDialog = this.fragment as ShippingConfirmDialog
                shippingConfirmDialog.dismiss()
            }

            else -> {
                val premiumFragment = this.fragment as PremiumFragment
                // The literal "Money" is stored on the fragment before showAd() is called, so it
                // is already set when the ad starts.
                premiumFragment.pendingProductId = "Money"
                premiumFragment.showAd()
            }
        }
    }
}
