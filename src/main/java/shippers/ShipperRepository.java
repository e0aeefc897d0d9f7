/*
 * Keeps one ShipperDao in a final field that the constructor sets and nothing replaces.
 */
package shippers;

import app.data.ShipperDao;

/**
 * Holds the shipper DAO that the view models and screens read and write through.
 */
public final class ShipperRepository {
    public final ShipperDao shipperDao;

    public ShipperRepository(ShipperDao shipperDao) {
        this.shipperDao = shipperDao;
    }
}
