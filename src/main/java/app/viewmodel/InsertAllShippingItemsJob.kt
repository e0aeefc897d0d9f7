package app.viewmodel

import app.game.entity.ShippingItemsEntity

suspend fun insertAllShippingItemsJob(
    viewModel: ShippingItemsViewModel,
    shippingItem: List<ShippingItemsEntity>
) {
    // The list goes in as one array, in a single insert call.
    viewModel.repository.shippingItemDao.insertShippingItems(shippingItem.toTypedArray())
}
