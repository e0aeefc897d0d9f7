package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.entity.LoanEntity
import com.google.android.gms.internal.drive.w1_2
import kotlinx.coroutines.launch

public class LoanViewModel(repository: w1_2) : ViewModel() {
    public val repository: w1_2
    public val allLoans: LiveData<List<LoanEntity>>

    init {
        this.repository = repository
        // allLoans is bound once here to repository.a's LiveData and never reassigned.
        val observeLoans = this.repository.a.observeLoans()
        this.allLoans = observeLoans
    }

    public final fun findLoan(loanName: String): LiveData<LoanEntity> {
        return this.repository.a.findLoanByName(loanName)
    }

    public final fun updateLoanItem(loanItem: LoanEntity) {
        // viewModelScope cancels this update if the model is cleared before it runs.
        viewModelScope.launch {
            repository.a.updateLoan(loanItem)
        }
    }
}
