/*
 * Handles a click by casting target to the dialog that actionId names: 2 dumps the typed amount
 * from a pocket, 1 and 0 close their dialogs, and any other id closes a shipping dialog. A dump
 * lowers both the pocket's quantity and the shared inventory total and saves the total. It then
 * deletes or updates the pocket, tells the dialog's listener and closes.
 */
package ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import app.data.AppFlags
import app.game.entity.PocketEntity
import com.valvirex.druglordmafiaempire.MainActivity

// One listener class serves several dialogs; actionId picks the dialog the target belongs to
class DialogClickListener(val target: DialogFragment, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            1 -> {
                (target as DrugLabUpgradeDialog).dialog?.dismiss()
            }
            2 -> {
                if ((target as DumpDialog).hasValidAmount) {
                    val amount = target.binding.dumpDialogAmountText.text.toString().toInt()
                    val pocket: PocketEntity = target.pocket
                    pocket.quantity -= amount
                    val data = AppFlags.defaults
                    data.inventoryAmount -= amount
                    (target.context as MainActivity).updateCapacity()
                    target.securePreferences.saveInventoryAmount(data.inventoryAmount)
                    // An emptied pocket is deleted rather than stored at zero: with 5 held,
                    // dumping 5 deletes it, while dumping 3 stores 2.
                    if (pocket.quantity == 0) {
                        target.pocketViewModel.deletePocketItem(pocket)
                    } else {
                        target.pocketViewModel.updatePocketItem(pocket)
                    }
                    target.listener.onDumpRequested(pocket)
                    target.dismiss()
                }
            }

            0 -> {
                (target as BankWithdrawDialog).dismiss()
            }
            else -> {
                (target as ShippingAddDialog).dismiss()
            }
        }
    }
}
