/*
 * Counts every stored shipping down by one day, writes each changed row back, and notifies the
 * view model's listener once all writes finish. Rows already at zero are left alone, so 2 becomes
 * 1, 1 becomes 0 and 0 stays 0.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecreaseDaysLeftCoroutine(private val viewModel: ShippingViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            DecreaseDaysLeftInnerCoroutine(viewModel)()
        }
        viewModel.listener?.onChanged()
    }

    class DecreaseDaysLeftInnerCoroutine(private val viewModel: ShippingViewModel) {
        suspend operator fun invoke() {
            val repository = viewModel.repository
            val shippings = withContext(Dispatchers.IO) {
                repository.getAllShippings()
            }
            shippings.forEach { shipping ->
                if (shipping.daysLeft > 0) {
                    shipping.daysLeft -= 1
                    withContext(Dispatchers.IO) {
                        repository.update(shipping)
                    }
                }
            }
        }
    }
}
