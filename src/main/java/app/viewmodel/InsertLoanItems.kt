package app.viewmodel

import app.game.entity.LoanEntity

suspend fun insertLoanItems(viewModel: LoanViewModel, loanItems: List<LoanEntity>) {
    val repository = viewModel.repository
    // Converted to an array so every item goes in one insert call.
    repository.loanDao.insertLoans(loanItems.toTypedArray())
}
