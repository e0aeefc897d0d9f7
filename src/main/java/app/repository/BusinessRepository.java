/*
 * A final field set once by the constructor; callers use the DAO directly, as there are no
 * methods.
 */
package app.repository;

import app.data.BusinessDao;

/**
 * Holds the business DAO that the view models and screens read and write through.
 */
public final class BusinessRepository {
    public final BusinessDao businessDao;

    public BusinessRepository(BusinessDao businessDao) {
        this.businessDao = businessDao;
    }
}
