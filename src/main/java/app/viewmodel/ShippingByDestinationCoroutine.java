/*
 * Coroutine body that, given a shipping view model and a destination city, returns the repository
 * DAO's LiveData of shippings that arrived at that city. invoke makes a fresh copy through create
 * and runs invokeSuspend on it. That call returns on the first run with no suspension.
 */
package app.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import app.repository.ShippingRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.tradesim.viewmodel.ShippingViewModel$getShippingByDestination$2", f = "ShippingViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShippingByDestinationCoroutine extends ContinuationImpl implements Function2 {
   public final ShippingViewModel viewModel;

   public final String toCity;

   // completion is handed to ContinuationImpl as the continuation resumed when this body finishes.
   public ShippingByDestinationCoroutine(ShippingViewModel viewModel, String toCity, Continuation<? super ShippingByDestinationCoroutine> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
      this.toCity = toCity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // value is ignored; the copy takes the same view model and city with the new completion.
      return (Continuation<Unit>) (Continuation) new ShippingByDestinationCoroutine(this.viewModel, this.toCity, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invoke builds a fresh copy through create, so one instance can be launched
      // repeatedly. scope must be a CoroutineScope.
      return ((ShippingByDestinationCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failed result; a success value is otherwise
      // unused.
      ResultKt.throwOnFailure(result);
      ShippingRepository repository = this.viewModel.repository;
      String toCity = this.toCity;
      // The LiveData is returned straight away as the coroutine's result.
      return repository.shippingDao.observeArrivedShippings(toCity);
   }
}
