/*
 * Applies an observed value to one of two dialogs, chosen by kind. For a loan, the LoanEntity, if
 * present, gains the loan amount and a new day count, and money and debt in AppFlags.defaults both
 * rise by that amount before the display is refreshed, both are saved and the dialog closes. For a
 * weapon sale, the entity loses the amount sold, money rises by the sale value, the display
 * updates, money is saved and the dialog closes.
 */
package ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.valvirex.druglordmafiaempire.MainActivity
import app.game.entity.LoanEntity
import app.game.entity.WeaponEntity
import app.data.AppFlags

class ResourceObserver(val fragment: DialogFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val loanGetDialog = this.fragment as LoanGetDialog
                val loan = value as LoanEntity?
                loanGetDialog.soundPlayer.playBuySellSound()
                // With a null loan the entity update and listener are skipped, but money and debt
                // still rise below.
                loan?.apply {
                    debt += loanGetDialog.loanCount
                    daysLeft = days
                    loanGetDialog.viewModel.updateLoanItem(this)
                    loanGetDialog.listener.onAddLoan()
                }

                val data = AppFlags.defaults
                data.money += loanGetDialog.loanCount
                data.debt += loanGetDialog.loanCount
                val activity = loanGetDialog.context as MainActivity

                activity.updateMoney()
                activity.updateDebt()
                loanGetDialog.securePreferences.saveMoney(data.money)

                loanGetDialog.securePreferences.saveDebt(data.debt)

                loanGetDialog.dismiss()
            }

            else -> {
                val weaponSellDialog = this.fragment as WeaponSellDialog
                val weaponEntity = value as WeaponEntity?

                val quantity = weaponSellDialog.quantity
                val weaponArgs = weaponSellDialog.weaponArgs

                weaponSellDialog.soundPlayer.playBuySellSound()
                weaponEntity?.also {
                    // With a null entity the stored weapon count is unchanged, but money is still
                    // credited.
                    it.amount -= weaponSellDialog.quantity
                    weaponSellDialog.viewModel.updateWeaponItem(it)
                }

                AppFlags.defaults.apply {
                    // Sale value is price times quantity divided by weaponPremium, as buying charges,
                    // converted to Long. For example, price 30, quantity 4 and premium 8 give 15.
                    money += ((weaponArgs.price * quantity) / weaponPremium).toLong()
                    weaponSellDialog.context.also {
                        (it as MainActivity).apply {
                            updateMoney()
                            updateScore()
                        }
                    }
                }

                weaponSellDialog.securePreferences.saveMoney(AppFlags.defaults.money)
                weaponSellDialog.dismiss()
            }
        }
    }
}
