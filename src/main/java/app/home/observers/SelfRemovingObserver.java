/*
 * Turns the next value of a LiveData into the result of a suspended call, resuming the
 * continuation once with it.
 */
package app.home.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.coroutines.Continuation;

public final class SelfRemovingObserver implements Observer<Object> {
   public final LiveData<Object> liveData;
   public final Continuation<Object> continuation;

   public SelfRemovingObserver(LiveData liveData, Continuation continuation) {
      this.liveData = liveData;
      this.continuation = continuation;
   }

   @Override
   public final void onChanged(Object value) {
      // Removing first stops further values from resuming the same continuation.
      this.liveData.removeObserver(this);
      this.continuation.resumeWith(value);
   }
}
