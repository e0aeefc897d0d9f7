package app.home.observers

import app.data.AppFlags
import app.gamedata.RumorController
import com.valvirex.druglordmafiaempire.ui.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random
import ui.dialog.StateObserver

/**
 * Update market prices for the new game day.
 * Then, on the main thread, handles rumors and observes price history.
 *
 * @param fragment Host fragment with access to MainViewModel and UI helpers.
 */
suspend fun handleProductNewDay(fragment: HomeFragment) {
    val host = fragment
    // Price changes run on the caller's dispatcher; only the rumor and history steps switch to
    // Main.
    val mainViewModel = host.mainViewModel

    // Refresh market prices
    mainViewModel.modifyAllProductPrices()

    // Remove the oldest rumor before showing rumors
    withContext(Dispatchers.Main) {
        val rumorController = RumorController(
            host.mainViewModel,
            host.viewLifecycleOwner,
            host
        )

        val flags = AppFlags.defaults
        // The guard avoids an exception on an empty list; index 0 is the oldest rumor.
        if (flags.rumorsList.isNotEmpty()) {
            flags.rumorsList.removeAt(0)
        }
        rumorController.showRumor()
    }

    withContext(Dispatchers.Main) {
        // The upper bound is exclusive, so the value is 10 to 17.
        val randomCity =
            Random.nextInt(
            10,
            18
        )

        val currentCity = AppFlags.defaults.currentCity

        with(host) {
            host.mainViewModel.repository.productDao.getRandomItemsByCity(randomCity, currentCity).observeOnce(
            host.viewLifecycleOwner,
            StateObserver(2, host)
        ) }
    }
}
