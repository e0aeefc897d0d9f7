/*
 * Being suspend, it must run inside a coroutine; it only forwards to the DAO's delete.
 */
package app.repository

import app.game.entity.ShippingItemsEntity

/**
 * Removes one staged shipping item through the repository's DAO.
 */
suspend fun deleteShippingItemsCoroutine(repository: ShippingItemsRepository, item: ShippingItemsEntity) {
    repository.shippingItemDao.deleteShippingItem(item)
}
