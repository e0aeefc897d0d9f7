/*
 * Dispatches a button click to one of several game actions chosen by an integer code, casting the
 * stored target to the screen or dialog type that code expects. Most branches only dismiss or open
 * a dialog. The bribe and heal branches change the shared AppFlags.defaults state, refresh
 * MainActivity's display and persist the new values through the fragment's securePreferences. The
 * loan branch instead hands its work to observers of the loan's LiveData. A target of the wrong
 * type for its code makes the cast throw.
 */
package app.ui.clicks

import android.view.View
import app.data.AppFlags
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.finances.FinancesFragment
import com.valvirex.druglordmafiaempire.ui.hospital.HospitalFragment
import kotlin.random.Random
import com.google.android.material.textfield.TextInputLayout
import ui.dialog.BankDepositDialog
import ui.dialog.BribeDialogFragment
import ui.dialog.DumpDialog
import ui.dialog.ExitDialog
import ui.dialog.LoanPaybackDialogFragment
import ui.dialog.OneShotProductObserver
import ui.dialog.ProductObserver

/**
 * The code and the target are fixed at construction, and onClick reads both on every click.
 */
class ActionClickListener(
    private val action: Int,
    private val target: Any
) : View.OnClickListener {


    override fun onClick(view: View) {

        when (action) {

            ACTION_CLEAR_ERROR -> {
                // Clearing the text and then refreshing the end icon keeps the icon's drawn state
                // in step with the now empty field; if no EditText is attached, nothing happens.
                val inputLayout = target as TextInputLayout
                val field = inputLayout.editText
                if (field != null) {
                    field.text?.clear()
                    inputLayout.refreshEndIconDrawableState()
                }
            }

            ACTION_DISMISS_EXIT -> {
                target as ExitDialog
                target.dialog?.dismiss()
            }


            ACTION_DISMISS_DUMP -> {
                target as DumpDialog
                target.dismiss()
            }

            ACTION_OPEN_DEPOSIT_DIALOG -> {
                val fragment = target as FinancesFragment
                BankDepositDialog().show(fragment.parentFragmentManager, "BankDepositDialog")
            }

            ACTION_PAY_BRIBE -> {
                val fragment = target as BribeDialogFragment

                // When bribeFlag is false, the click does nothing at all, not even dismissing the
                // dialog.
                if (fragment.bribeFlag) {
                    val bribeAmount = fragment.buyBinding.bribeAmountText.text.toString().toLong()
                    val gameData = AppFlags.defaults
                    // This uses integer division: with 900 money the bribe must be at least 300,
                    // and even 300 is accepted only when the roll, which ranges over 0 to 5, comes
                    // up 1.
                    val minBribe = gameData.money / 3
                    var bribe = false
                    // One-in-six chance that a large enough bribe is accepted
                    val random = Random.nextInt(6)


                    if (random == 1) {
                        if (bribeAmount >= minBribe) {
                            bribe = true
                        }
                    }


                    if (bribe) {

                        // The amount is parsed again from the same field, so it equals
                        // bribeAmount.
                        gameData.money -= fragment.buyBinding.bribeAmountText.text.toString().toLong()


                        // Money is changed in memory, shown by the activity and saved, all before
                        // the listener learns the outcome.
                        val activity = fragment.context as MainActivity
                        activity.updateMoney()
                        fragment.securePreferences.saveMoney(gameData.money)

                        fragment.listener.onConfirm()
                    }
                    else {
                        fragment.listener.onCancel()
                    }


                    // The dialog closes after either outcome.
                    fragment.dismiss()
                }



            }

            ACTION_PAY_BACK_LOAN -> {
                val fragment = target as LoanPaybackDialogFragment
                val liveData = fragment.viewModel.findLoan(fragment.loan.name)

                // Observation is tied to the fragment's view lifecycle, so it stops when that view
                // is destroyed; the wrapper receives both the LiveData itself and an inner
                // observer built with code 0 and this fragment.
                liveData.observe(fragment.viewLifecycleOwner, OneShotProductObserver(liveData, ProductObserver(0, fragment)))
            }

            else -> {
                // Any code without its own branch, ACTION_BUY_STRENGTH included, heals at the
                // hospital.
                val fragment = target as HospitalFragment
                val audio = fragment.soundPlayer

                audio.playBuySellSound()

                val activity = fragment.context as MainActivity
                val gameData = AppFlags.defaults



                gameData.health += fragment.healAmount
                gameData.money -= fragment.healCost

                // Zeroing the pending heal means a second click, before new values are set, adds
                // no health and costs nothing.
                fragment.healAmount = 0
                fragment.healCost = 0


                fragment.binding.btnHeal.visibility = View.INVISIBLE
                fragment.binding.tvHealUpTo.visibility = View.INVISIBLE
                fragment.binding.tvHealCost.visibility = View.INVISIBLE

                // The cap is applied after adding: 80 health plus a heal of 30 gives 110, which is
                // stored as 100.
                if (gameData.health >= 100) {
                    gameData.health = 100
                }

                // Health is persisted through saveStrength.
                fragment.securePreferences.saveStrength(gameData.health)
                fragment.securePreferences.saveMoney(gameData.money)

                activity.updateHealth()
                activity.updateMoney()
                activity.updateScore()
            }
        }
    }

    companion object {
        const val ACTION_CLEAR_ERROR = 0
        const val ACTION_PAY_BRIBE = 1
        const val ACTION_DISMISS_EXIT = 2
        const val ACTION_PAY_BACK_LOAN = 3
        const val ACTION_DISMISS_DUMP = 4
        const val ACTION_OPEN_DEPOSIT_DIALOG = 5
        const val ACTION_BUY_STRENGTH = 6
    }
}
