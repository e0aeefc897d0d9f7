package app.repository;

import app.data.WeaponDao;

/**
 * Holds the weapon DAO that the view models and screens read and write through.
 */
public final class WeaponRepository {
    public final WeaponDao weaponDao;

    public WeaponRepository(WeaponDao weaponDao) {
        this.weaponDao = weaponDao;
    }
}
