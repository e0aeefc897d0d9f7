/*
 * Wraps one DruglabDao, fixed at construction and exposed as a public final field, with no logic
 * of its own.
 */
package app.druglab;

import app.data.DruglabDao;

/**
 * Holds the druglab DAO that the view models and screens read and write through.
 */
public final class DruglabRepository {
    public final DruglabDao druglabDao;

    public DruglabRepository(DruglabDao druglabDao) {
        this.druglabDao = druglabDao;
    }
}
