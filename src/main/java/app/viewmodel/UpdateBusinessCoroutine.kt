/*
 * Saves changes to one business row through the business DAO, in the caller's coroutine context.
 */
package app.viewmodel

class UpdateBusinessCoroutine(private val viewModel: BusinessViewModel, private val business: app.game.entity.BusinessEntity) {
    suspend operator fun invoke() {
        val businessDao = viewModel.repository.businessDao
        businessDao.update(business)
    }
}
