/*
 * Removes one given shipping row through the repository's shipping DAO, in the caller's coroutine
 * context.
 */
package app.viewmodel

class DeleteShippingItemCoroutine(private val viewModel: ShippingViewModel, private val shipping: app.game.entity.ShippingEntity) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        repository.shippingDao.deleteShipping(shipping)
    }
}
