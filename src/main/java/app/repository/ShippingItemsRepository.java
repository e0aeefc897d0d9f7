/*
 * Stores a ShippingItemDao in a public final field; callers such as deleteShippingItemsCoroutine
 * reach the DAO through it.
 */
package app.repository;

import app.data.ShippingItemDao;

/**
 * Holds the shipping item DAO that the view models and screens read and write through.
 */
public final class ShippingItemsRepository {
    public final ShippingItemDao shippingItemDao;

    public ShippingItemsRepository(ShippingItemDao shippingItemDao) {
        this.shippingItemDao = shippingItemDao;
    }
}
