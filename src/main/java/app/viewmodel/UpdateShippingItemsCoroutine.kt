/*
 * Saves changes to one shipping items row through the shipping item DAO, in the caller's coroutine
 * context.
 */
package app.viewmodel

class UpdateShippingItemsCoroutine(private val viewModel: ShippingItemsViewModel, private val items: app.game.entity.ShippingItemsEntity ) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        repository.shippingItemDao.updateShippingItem(items)
    }
}
