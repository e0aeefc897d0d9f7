/*
 * Saves changes to one druglab row through the druglab DAO, in the caller's coroutine context.
 */
package app.viewmodel

class UpdateDruglabCoroutine(private val viewModel: DruglabViewModel, private val druglab: app.game.entity.DruglabEntity) {
    suspend operator fun invoke() {
        val druglabDao = viewModel.repository.druglabDao
        druglabDao.updateDruglab(druglab)
    }
}
