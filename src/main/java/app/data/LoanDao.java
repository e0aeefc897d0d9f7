/*
 * Declares loan storage: insert and update are suspending calls that take a Continuation and
 * return Unit, while the observe methods return LiveData that delivers query results.
 */
package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.game.entity.LoanEntity;
import androidx.lifecycle.LiveData;
import java.util.List;

public interface LoanDao {
   Object insertLoans(LoanEntity[] loans, Continuation<? super Unit> continuation);

   Object updateLoan(LoanEntity loan, Continuation<? super Unit> continuation);

   LiveData<List<LoanEntity>> observeLoans();

   LiveData<LoanEntity> observeLoanByName(String name);

   LiveData<List<LoanEntity>> observeOwedLoans();
}
