package app.viewmodel

import app.data.AppFlags
import app.game.entity.ProductEntity
import kotlin.random.Random

suspend fun insertProducts(viewModel: ProductViewModel2, products: List<ProductEntity>) {
    val items = products
    val iterator = items.iterator()
    // Products are changed in place, so the caller's objects keep the rolled price and quantity.
    while (iterator.hasNext()) {
        val product = iterator.next()
        // The price's upper bound gets + 1, but the quantity bounds below are passed unchanged.
        product.currentPrice = Random.nextInt(product.minPrice, product.maxPrice + 1)
        product.quantity = Random.nextInt(AppFlags.defaults.productMinQuantity, AppFlags.defaults.productMaxQuantity)
    }

    val repository = viewModel.repository
    val productArray = items.toTypedArray()
    val productArrayCopy = productArray.copyOf()
    repository.productDao.insertProducts(productArrayCopy)
}
