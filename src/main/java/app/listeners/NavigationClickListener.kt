/*
 * Handles clicks for several screens, choosing the action by the integer type and casting target
 * to the class that action needs. Type 0 opens a store link, 1 completes a drug lab purchase, 2
 * watches a loan lookup once, 3 closes a dialog, 4 shows a bribe dialog, and any other value
 * starts a premium purchase. The drug lab purchase changes the shared game data in
 * AppFlags.defaults, refreshes the activity's displays, updates the lab through the view model,
 * saves and dismisses the dialog, in that order.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.StartActivity
import com.valvirex.druglordmafiaempire.ui.enemy.EnemyFragment
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment
import ui.dialog.BribeDialogFragment
import ui.dialog.DrugLabBuyDialog
import ui.dialog.LoanBackDialogFragment
import ui.dialog.NoScentDialog
import ui.dialog.SingleShotObserver
import ui.dialog.StateObserver

class NavigationClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The type given at construction must match the target's class, or the cast in that branch
        // throws ClassCastException.
        when (type) {
            0 -> {
                val activity = target as StartActivity

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"))
                activity.startActivity(intent)
            }
            1 -> {
            val dialog = target as DrugLabBuyDialog
            val gameData = AppFlags.defaults
                // The price moves from money into leaderboardExtraMoney; this method makes no
                // balance check.
                gameData.money -= dialog.drugLab.druglabPrice
                gameData.leaderboardExtraMoney += dialog.drugLab.druglabPrice

                gameData.lifestyle += dialog.drugLab.druglabLifestyle
                gameData.respect += dialog.drugLab.druglabRespect
                dialog.drugLab.druglabLevel++

                val activity = dialog.context as MainActivity
                activity.updateMoney()
                activity.updateLifestyle()
                activity.updateRespect()
                activity.updateCapacity()
                activity.updateScore()

                dialog.viewModel.updateDruglab(dialog.drugLab)
                dialog.adapter.notifyDataSetChanged()

                // Saving comes after every change, including the level increase, so the stored
                // data holds them before the dialog closes.
                dialog.securePreferences.saveGameData()
                dialog.dismiss()
        }
            2 -> {
                val dialog = target as LoanBackDialogFragment
                val data = dialog.viewModel.findLoan(dialog.loan.name)
                val owner = dialog.viewLifecycleOwner
                val callback = StateObserver(0, dialog)
                // The observation is tied to the dialog's view lifecycle, so it stops when that
                // view is destroyed.
                data.observe(owner, SingleShotObserver(data, callback))
            }
            3 -> (target as NoScentDialog).dismiss()
            4 -> {
                val fragment  = target as EnemyFragment
                val bribeDialogFragment = BribeDialogFragment(fragment)
                bribeDialogFragment.show(fragment.parentFragmentManager, "BribeDialog")
            }
            else -> {
                // Every type other than 0 to 4 lands here, so the target must then be a
                // PremiumFragment.
                val fragment  = target as PremiumFragment
                fragment.billingConnector.purchase(fragment.requireActivity(), AppFlags.defaults.days50)
            }
        }
    }
}
