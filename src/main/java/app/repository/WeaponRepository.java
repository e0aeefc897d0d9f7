package app.repository;

import app.data.ProductDao;

/**
 * Holds the weapon DAO that the view models and screens read and write through.
 */
public final class WeaponRepository {
    public final ProductDao weaponDao;

    public WeaponRepository(ProductDao weaponDao) {
        this.weaponDao = weaponDao;
    }
}
