/*
 * Writes a loan's changed fields back through the view model's loan DAO.
 */
package app.viewmodel

import app.game.entity.LoanEntity

suspend fun updateLoanDaysLeft(viewModel: LoanViewModel, loanItem: LoanEntity) {
    val repository = viewModel.repository
    repository.loanDao.updateLoan(loanItem)
}
