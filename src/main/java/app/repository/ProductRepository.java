/*
 * productDao holds a MarketDao, set once by the constructor and used directly by callers.
 */
package app.repository;

import app.data.MarketDao;

/**
 * Holds the product DAO that the view models and screens read and write through.
 */
public final class ProductRepository {
    public final MarketDao productDao;

    public ProductRepository(MarketDao productDao) {
        this.productDao = productDao;
    }
}
