/*
 * Exposes loan records from the repository's loan DAO to the UI. Reads hand back DAO LiveData,
 * while most writes run as coroutines in viewModelScope, so they are cancelled when the view model
 * is cleared.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.entity.LoanEntity
import app.repository.LoanRepository
import kotlinx.coroutines.launch

public class LoanViewModel(repository: LoanRepository) : ViewModel() {
    @JvmField public val repository: LoanRepository
    @JvmField public val allLoans: LiveData<List<LoanEntity>>

    init {
        this.repository = repository
        // allLoans is bound once here to the DAO's LiveData and never reassigned.
        this.allLoans = this.repository.loanDao.observeLoans()
    }

    public final fun findLoan(loanName: String): LiveData<LoanEntity> {
        return this.repository.loanDao.observeLoanByName(loanName)
    }

    public final fun updateLoanItem(loanItem: LoanEntity) {
        viewModelScope.launch {
            repository.loanDao.updateLoan(loanItem)
        }
    }

    /**
     * This returns before the insert finishes. The package-qualified call reaches the top-level
     * helper rather than this member.
     */
    public final fun insertLoanItems(loanItems: List<LoanEntity>) {
        viewModelScope.launch {
            app.viewmodel.insertLoanItems(this@LoanViewModel, loanItems)
        }
    }

    /**
     * Unlike the other writes, this suspends in the caller's coroutine instead of launching, so
     * the caller waits for the update.
     */
    public suspend fun updateLoanDaysLeft(loanItem: LoanEntity) {
        app.viewmodel.updateLoanDaysLeft(this, loanItem)
    }
}
