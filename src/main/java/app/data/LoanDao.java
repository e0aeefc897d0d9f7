package app.data;

import common.Unit;
import coroutine.context.Continuation;
import app.game.entity.LoanEntity;
import persistence.LiveQuery;

/**
 * Writes take a Continuation and return Object, in suspending-call form. Reads return live
 * queries.
 */
public interface LoanDao {
   Object insertLoan(LoanEntity loan, Continuation<? super Unit> continuation);

   Object deleteLoans(LoanEntity[] loans, Continuation<? super Unit> continuation);

   LiveQuery observeLoans();

   LiveQuery observeLoanByName(String name);

   LiveQuery observeLoanSummaries();
}
