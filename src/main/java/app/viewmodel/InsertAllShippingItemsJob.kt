package app.viewmodel

import app.game.entity.ShippingItemsEntity

suspend fun insertAllShippingItemsJob(
    viewModel: ShippingItemsViewModel,
    shippingItem: List<ShippingItemsEntity>
) {
    // Spreads the list into a single vararg insertAll call.
    viewModel.repository.dao.insertAll(*shippingItem.toTypedArray())
}
