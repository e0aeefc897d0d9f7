/*
 * Unlike the other repositories, it adds pass-through methods: the read is a plain call, and the
 * writes are suspend and must run in a coroutine.
 */
package app.repository

import app.data.ShippingDao
import app.game.entity.ShippingEntity

/**
 * Holds the shipping DAO; the shipping view model and screens read and write shipments through it.
 */
class ShippingRepository(@JvmField val shippingDao: ShippingDao) {

    fun getAllShippings(): List<ShippingEntity> = shippingDao.getAllShippings()

    suspend fun update(shipping: ShippingEntity) {
        shippingDao.updateShipping(shipping)
    }

    suspend fun insert(items: List<ShippingEntity>) {
        // The list is copied into an array for the DAO.
        shippingDao.insertShippings(items.toTypedArray())
    }
}
