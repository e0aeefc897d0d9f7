/*
 * Writes each given shipping in list order with one insertShippings call per item, after a
 * findShipping lookup by shipper, product and both cities. Both DAO calls run on the IO
 * dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertOrUpdateShippingCoroutine(private val shippings: List<app.game.entity.ShippingEntity>, private val viewModel: ShippingViewModel) {
    suspend operator fun invoke() {
        for (shipping in shippings) {
            val repository = viewModel.repository
            val existingShippings = withContext(Dispatchers.IO) {
                repository.shippingDao.findShipping(shipping.shipperName, shipping.shippingProductName, shipping.fromCity, shipping.toCity)
            }
            withContext(Dispatchers.IO) {
                repository.shippingDao.insertShippings(arrayOf(shipping))
            }
        }
    }
}
