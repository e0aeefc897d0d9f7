/*
 * The constructor stores the PocketDao once; with no methods, every call goes through that public
 * field.
 */
package app.repository;

import app.data.PocketDao;

/**
 * Holds the pocket DAO that the view models and screens read and write through.
 */
public final class PocketRepository {
    public final PocketDao pocketDao;

    public PocketRepository(PocketDao pocketDao) {
        this.pocketDao = pocketDao;
    }
}
