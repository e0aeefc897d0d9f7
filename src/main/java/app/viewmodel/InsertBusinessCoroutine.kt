package app.viewmodel

/**
 * The list goes in as one array, so every row goes in one insertAll call.
 */
class InsertBusinessCoroutine(private val viewModel: BusinessViewModel, private val businesses: List<app.game.entity.BusinessEntity>) {
    suspend operator fun invoke() {
        val businessDao = viewModel.repository.businessDao
        businessDao.insertAll(businesses.toTypedArray())
    }
}
