package app.viewmodel

import app.data.AppFlags
import app.game.entity.ProductEntity
import kotlin.random.Random

suspend fun insertProducts(viewModel: ProductViewModel, products: List<ProductEntity>) {
    val iterator = products.iterator()
    // Products are changed in place, so the caller's objects keep the rolled price and quantity.
    while (iterator.hasNext()) {
        val product = iterator.next()
        // Both upper bounds get + 1, so the price and the quantity can reach their maximum.
        product.currentPrice = Random.nextInt(product.minPrice, product.maxPrice + 1)
        product.quantity = Random.nextInt(AppFlags.defaults.productMinQuantity, AppFlags.defaults.productMaxQuantity + 1)
    }

    val repository = viewModel.repository
    repository.productDao.insertProducts(products.toTypedArray())
}
