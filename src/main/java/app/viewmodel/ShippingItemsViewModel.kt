/*
 * Exposes the DAO's shipping items as LiveData and runs the delete, update and insert-all writes
 * in coroutines on viewModelScope, which are cancelled when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.game.entity.ShippingItemsEntity
import app.repository.ShippingItemsRepository
import app.repository.deleteShippingItemsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShippingItemsViewModel (@JvmField val repository: ShippingItemsRepository) : ViewModel() {

    /**
     * Obtained once, when the view model is built.
     */
    val shippingItems: LiveData<List<ShippingItemsEntity>> = repository.shippingItemDao.observeShippingItems()

    fun deleteShippingItem(shippingItem: ShippingItemsEntity){
        viewModelScope.launch {
            // Only the delete switches to the IO dispatcher; the update and insert run on the
            // scope's own dispatcher.
            withContext(Dispatchers.IO) {
                deleteShippingItemsCoroutine(repository, shippingItem)
            }
        }
    }

    fun updateShippingItems(items: ShippingItemsEntity) {
        viewModelScope.launch {
            // Builds an UpdateShippingItemsCoroutine and invokes it right away inside the launched
            // coroutine.
            UpdateShippingItemsCoroutine(this@ShippingItemsViewModel, items)()
        }
    }

    fun insertAllShippingItems(shippingItem: List<ShippingItemsEntity>) {
        viewModelScope.launch {
            // The whole list goes into one insert call; an empty list still makes that call.
            insertAllShippingItemsJob(this@ShippingItemsViewModel, shippingItem)
        }
    }
}
