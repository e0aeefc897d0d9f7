/*
 * Handles a click by casting target to the screen that actionId names and acting for it: ID1 moves
 * the typed amount from cash to bank on the deposit dialog, ID2 to ID4 close dialogs, and every
 * other id starts a purchase on the premium screen. A deposit changes the shared AppFlags.defaults
 * record, refreshes the activity's money and bank displays, saves both values and then closes the
 * dialog. A target of the wrong type for its id throws ClassCastException at the cast.
 */
package ui.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.premium.PremiumFragment

// One listener class serves several screens; actionId picks the screen the target belongs to
class ActionClickListener(val actionId: Int, val target: Fragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            ID1 -> {
                // Nothing moves unless the dialog's hasValidAmount flag is set.
                if((target as BankDepositDialog).hasValidAmount) {
                    target.soundPlayer.playBuySellSound()
                    val data = AppFlags.defaults
                    // The amount text is parsed again for each update, so both sides move by the
                    // same number: a deposit of 250 takes 250 from money and adds 250 to bank.
                    data.money = data.money - target.binding.bankDepositAmountText.text.toString().toLong()
                    data.bank = data.bank + target.binding.bankDepositAmountText.text.toString().toLong()
                    val activity = target.context as MainActivity
                    activity.updateMoney()
                    activity.updateBank()
                    target.securePreferences.saveBank(data.bank)
                    target.securePreferences.saveMoney(data.money)
                    target.dismiss()
                }
            }

            ID2 -> {
                val dialog: Dialog? = (target as NeedPremiumDialog).dialog
                dialog?.dismiss()
            }

            ID3 -> {
                (target as SettingsDialogFragment).dismiss()
            }

            ID4 -> {
                (target as NeedPremiumDialogFragment).dismiss()
            }
            else -> {
                (target as PremiumFragment).billingConnector.purchase(target.requireActivity(), AppFlags.defaults.days100)
            }
        }
    }

    /**
     * Ids 0 to 3 name the four dialog cases, and any other value reaches the premium purchase
     * branch.
     */
    companion object {
        private const val ID1 = 0
        private const val ID2 = 1
        private const val ID3 = 2
        private const val ID4 = 3
    }
}
