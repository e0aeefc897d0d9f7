/*
 * Has no methods: callers take the LoanDao straight from the final field the constructor sets.
 */
package app.repository;

import app.data.LoanDao;

/**
 * Holds the loan DAO that the view models and screens read and write through.
 */
public final class LoanRepository {
    public final LoanDao loanDao;

    public LoanRepository(LoanDao loanDao) {
        this.loanDao = loanDao;
    }
}
