package app.viewmodel

/**
 * The list is spread into varargs for a single insertDruglabs call.
 */
class InsertDruglabCoroutine(private val viewModel: DruglabViewModel, private val druglabs: List<app.game.entity.DruglabEntity>) {
    suspend operator fun invoke() {
        val druglabDao = viewModel.repository.druglabDao
        druglabDao.insertDruglabs(*druglabs.toTypedArray())
    }
}
