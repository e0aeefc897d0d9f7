/*
 * Handles a click by casting target to the dialog that actionId names and running its form:
 * upgrading a drug lab, taking a loan, adding to a shipment, withdrawing from the bank or selling
 * a weapon, while 3 only closes a dialog. Upgrade and withdraw change the shared AppFlags.defaults
 * record directly, refresh the activity's displays, save and close. Loan, shipping and sell store
 * the chosen number on the dialog and then observe a database lookup through a one-shot wrapper,
 * so the work continues when the record arrives.
 */
package ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.data.AppFlags
import app.viewmodel.UpdateDruglabCoroutine
import kotlinx.coroutines.launch
import com.valvirex.druglordmafiaempire.MainActivity

// One listener class serves several dialogs; actionId picks the dialog the target belongs to
class FormClickListener(val target: DialogFragment, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionId) {
            1 -> {
                val data = AppFlags.defaults
                // The price spent here is also added to leaderboardExtraMoney, so the upgrade does
                // not lower the money part of the leaderboard score.
                data.money -= (target as DrugLabUpgradeDialog).drugLab.druglabUpgradePrice.toLong()
                data.leaderboardExtraMoney += target.drugLab.druglabUpgradePrice.toLong()

                data.lifestyle += target.drugLab.druglabLifestyle
                data.respect += target.drugLab.druglabRespect

                target.drugLab.druglabLevel += 1
                target.drugLab.druglabProductAmount *= 2

                // The price doubles only after it has been charged: an upgrade costing 1000 takes
                // 1000 now and asks 2000 next time, while the product amount doubles as well.
                target.drugLab.druglabUpgradePrice *= 2

                val activity = target.context as MainActivity
                activity.updateMoney()
                activity.updateLifestyle()
                activity.updateRespect()
                activity.updateCapacity()
                activity.updateScore()

                // Persist the upgraded lab in the background
                target.viewModel.updateDruglab(target.drugLab)

                target.adapter.notifyDataSetChanged()
                target.securePreferences.saveAll()
                target.dismiss()
            }
            2 -> {
                if ((target as LoanGetDialog).hasValidAmount) {
                    // The chosen count is stored on the dialog before the loan lookup is observed,
                    // and that observation ends with the view's lifecycle.
                    target.loanCount = target.binding.getLoanAmountText.text.toString().toInt()
                    val observer = ResourceObserver(target, 0)
                    val liveData = target.viewModel.findLoan(target.loanArgs.name)
                    liveData.observe(target.viewLifecycleOwner, OneShotLoanObserver(liveData, observer))
                }
            }
            3 -> {
                (target as OopsDialog).dismiss()
            }
            4 -> {
                if ((target as ShippingAddDialog).hasInitialAmount) {
                    target.selectedAmount = target.binding.shippingDialogAddAmountText.text.toString().toInt()
                    val observer = ItemUpdateObserver(target)
                    val liveData = target.shippingItemsViewModel.repository.shippingItemDao.observeShippingItemByName(target.item.name)
                    // Observed past the dialog's view, which the dismiss below destroys before the
                    // query answers; OneShotShippingObserver removes itself after the first value.
                    liveData.observeForever(OneShotShippingObserver(liveData, observer))
                    target.dismiss()
                }
            }

            0 -> {
                if ((target as BankWithdrawDialog).canWithdraw) {
                    target.soundPlayer.playBuySellSound()
                    val data = AppFlags.defaults
                    // Withdraw mirrors the bank deposit, with the text parsed once for each side,
                    // so withdrawing 300 adds 300 to money and takes 300 from bank.
                    data.money = data.money + target.binding.bankWithdrawAmountText.text.toString().toLong()
                    data.bank = data.bank - target.binding.bankWithdrawAmountText.text.toString().toLong()
                    val activity = target.context as MainActivity
                    activity.updateMoney()
                    activity.updateBank()
                    target.securePreferences.saveBank(data.bank)
                    target.securePreferences.saveMoney(data.money)
                    target.dismiss()
                }
            }

            else -> {
                // Every id not listed above is treated as a weapon sale.
                if((target as WeaponSellDialog).ready) {
                    target.quantity = target.binding.sellDialogAmountText.text.toString().toInt()
                    val observer = ResourceObserver(target, 1)
                    val liveData = target.viewModel.findWeapon(target.weaponArgs.name)
                    liveData.observe(target.viewLifecycleOwner, OneShotWeaponObserver(liveData, observer))
                }
            }
        }
    }
}
