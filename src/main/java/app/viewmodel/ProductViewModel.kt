/*
 * Keeps the market's products behind a ProductRepository. The lookups hand back the DAO's LiveData
 * unchanged. modifyAllProductPrices rolls a new price and quantity for every product in one pass
 * and writes them all back in one updateItems call; it is suspend and switches no dispatcher, so
 * its DAO calls run in the caller's context. The two write methods launch in viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.AppFlags
import app.game.entity.ProductEntity
import app.repository.ProductRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for managing product data within the app.
 *
 * This ViewModel interacts with the [ProductRepository] to fetch and manage product-related
 * data such as prices and quantities. It exposes LiveData for observing product data and
 * provides methods for finding products, listing products in a city, adjusting products,
 * and handling price fluctuations.
 */
class ProductViewModel(@JvmField val repository: ProductRepository) : ViewModel() {

    // LiveData for a list of products
    @JvmField val products = MutableLiveData<List<ProductEntity>>()

    /**
     * Fetches a specific product based on its name and city.
     *
     * @param name The name of the product to find.
     * @param city The city where the product is located.
     * @return LiveData containing the [ProductEntity] if found, otherwise null.
     */
    fun findProduct(name: String, city: String): LiveData<ProductEntity?> {
        return repository.productDao.getItemsByCityAndName(name, city)
    }

    /**
     * Fetches a list of products available in a specified city.
     *
     * @param city The name of the city whose products are to be fetched.
     * @return LiveData containing a list of [ProductEntity] objects.
     */
    fun findProductsByCity(city: String): LiveData<List<ProductEntity>?> {
        return repository.productDao.getItemsByCity(city)
    }

    /**
     * Adjusts product prices, quantities, and updates product data.
     *
     * This method retrieves all products from the repository, adjusts their prices based on
     * randomly picked forward and reverse values, and picks new quantities. The previous price
     * of each product is kept as its lastPrice.
     */
    suspend fun modifyAllProductPrices() {
        // Get all products from the repository
        val products = repository.productDao.getAllItems()

        // Adjust prices and quantities for each product
        val updatedProducts = products.map { product ->
            // List of forward price adjustment factors
            val forward = listOf(
                1.1, 1.15, 1.2, 1.25, 1.3, 1.35, 1.4, 1.45, 1.5, 1.55, 1.6, 1.65, 1.7, 1.75, 1.8,
                1.85, 1.9, 1.95, 2.0
            )

            // List of reverse price adjustment factors
            val reverse = listOf(1.10, 1.15, 1.20, 1.25, 1.3, 1.35, 1.4, 1.45, 1.5)

            // List of operators for adjustments
            val operator = listOf("*", "/")

            // Pick forward, reverse, and operator values randomly
            val forwardValue = forward.random()
            // Each product draws its own factors, so prices move independently. reverseValue is
            // used only when rumor is 1.
            val reverseValue = reverse.random()
            // Multiplying raises the price by 10 to 100 percent and dividing lowers it: with a
            // factor of 1.5, a price of 200 gives 300 or 133.
            val operatorValue = operator.random()

            // Adjust price based on the operator
            var newPrice = if (operatorValue == "*")
                (forwardValue * product.currentPrice).toInt()
            else
                (product.currentPrice / forwardValue).toInt()

            // Adjust the price if it's out of range
            val rumor = product.rumor
            // The old price is kept here because the rumor branch tests it against the bounds, not
            // newPrice.
            val currentPrice = product.currentPrice
            val maxPrice = product.maxPrice
            val minPrice = product.minPrice

            // When rumor is not 1, an out-of-range result is recomputed from the bound it crossed,
            // with the same factor turned back into the range: a price below min becomes
            // min * factor and one above max becomes max / factor. toInt truncates, so 100 * 1.5
            // gives 150 and 100 / 1.5 gives 66.
            if (rumor != 1) {
                // A result inside the range is kept as rolled; the else means only one bound can
                // apply.
                if (newPrice < minPrice)
                    newPrice = (minPrice * forwardValue).toInt()
                    else if (newPrice > maxPrice) newPrice = (maxPrice / forwardValue).toInt()
            } else {
                // When rumor is 1, the random result stands while currentPrice is within range.
                // Outside the range, the price steps back by reverseValue: 200 / 1.25 = 160
                // against a max of 150.
                if (currentPrice < minPrice) newPrice = (currentPrice * reverseValue).toInt()
                else if (currentPrice > maxPrice) newPrice = (currentPrice / reverseValue).toInt()

                // rumor clears only once the new price is strictly inside the bound it was beyond.
                // Against a min of 100, 90 * 1.15 = 103 clears it, but 90 * 1.10 = 99 does not.
                if (newPrice > minPrice && currentPrice < minPrice) product.rumor = 0
                // The max side works the same way: with a max of 150 and a price of 200, 200 /
                // 1.25 = 160 keeps rumor at 1, while 200 / 1.4 = 142 clears it.
                if (newPrice < maxPrice && currentPrice > maxPrice) product.rumor = 0
            }


            // Update the product price and quantity
            product.lastPrice = product.currentPrice
            // lastPrice is assigned first, so it holds the price from before this update.
            product.currentPrice = newPrice
            // Both ends are inclusive. If the minimum is above the maximum, the range is empty and
            // random() throws NoSuchElementException.
            product.quantity = (AppFlags.defaults.productMinQuantity..AppFlags.defaults.productMaxQuantity).random()

            // The same product object comes back changed in place, so updatedProducts and products
            // hold the same instances.
            product
        }

        // Insert updated products into the repository
        repository.productDao.updateItems(updatedProducts)
    }
    /**
     * Inserts or updates a list of products in the repository.
     *
     * @param products The list of [ProductEntity] objects to be added or updated.
     */
    fun updateProducts(products: List<ProductEntity>) {
        // This returns at once. The write runs on the IO dispatcher and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // Insert products into the repository
            repository.productDao.updateItems(products)
        }
    }

    /**
     * Seeds the products of a new game; the prices and quantities are rolled in [insertProducts].
     */
    fun insertProducts(products: List<ProductEntity>) {
        // No dispatcher is given, so the coroutine runs on viewModelScope's main dispatcher,
        // unlike updateProducts, which uses IO.
        viewModelScope.launch {
            // The package name selects the top-level insertProducts that takes this ViewModel, not
            // this member of the same name.
            app.viewmodel.insertProducts(this@ProductViewModel, products)
        }
    }
}
