package app.viewmodel

import app.game.entity.LoanEntity

suspend fun insertLoanItems(viewModel: LoanViewModel, loanItems: List<LoanEntity>) {
    val repository = viewModel.repository
    val items = loanItems.toTypedArray()
    val itemsCopy = items.copyOf()
    // Converted to an array so every item goes in one insert call.
    repository.loanDao.insertLoans(itemsCopy)
}
