package app.home.observers

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.data.AppFlags
import app.game.entity.LoanEntity
import com.valvirex.druglordmafiaempire.MainActivity
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Observes loan changes and updates game state (debt, rank, DB).
 * Applies daily interest on all active loans.
 *
 * @param fragment Host fragment (provides DB, prefs, dialog helpers).
 */
class LoanObserver(
    val fragment: HomeFragment
) : Observer<List<LoanEntity>> {

    override fun onChanged(loans: List<LoanEntity>) {
        val host = fragment

        // Apply interest & day decrement on all active loans
        loans
            .filter { it.debt > 0 }
            .forEach { loan ->
                loan.daysLeft--

                val flags = AppFlags.defaults
                // Example: rate 10 with premium 2 gives 0.05, so a debt of 1000 accrues 50.
                val interestRate = (loan.rate / flags.loansPremium).toDouble() / 100

                flags.debt += (loan.debt * interestRate).toInt()
                // Both lines read the pre-interest loan.debt, so the total and the loan grow by
                // the same amount; swapping them would charge the total interest on the new debt.
                loan.debt += (loan.debt * interestRate).toInt()

                val activity = host.context as MainActivity
                activity.updateDebt()
                host.securePreferences.saveDebt(flags.debt)
                activity.updateScore()

                // Persist updated loan state
                val loanViewModel = host.loanViewModel
                // The loan was already changed above; only the database write runs off the main
                // thread.
                loanViewModel.viewModelScope.launch(Dispatchers.IO) {
                    loanViewModel.updateLoanDaysLeft(loan)
                }
            }

        // Show loan repayment dialog for matured loans (a loan never taken has debt 0 and daysLeft 0)
        host.showLoanPaybackDialog(0,
            loans.filter { it.debt > 0 && it.daysLeft <= 0 }
        )
    }
}
