package app.viewmodel

/**
 * The list goes in as one array, in a single insertDruglabs call.
 */
class InsertDruglabCoroutine(private val viewModel: DruglabViewModel, private val druglabs: List<app.game.entity.DruglabEntity>) {
    suspend operator fun invoke() {
        val druglabDao = viewModel.repository.druglabDao
        druglabDao.insertDruglabs(druglabs.toTypedArray())
    }
}
