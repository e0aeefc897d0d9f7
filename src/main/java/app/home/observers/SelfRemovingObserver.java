package app.home.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.coroutines.Continuation;

public final class SelfRemovingObserver implements Observer<Object> {
   public final LiveData<Object> seal;
   public final Continuation<Object> really;

   public SelfRemovingObserver(LiveData ass, Continuation continuation) {
      this.seal = ass;
      this.really = continuation;
   }

   @Override
   public final void onChanged(Object value) {
      // Removed before resuming, so a later emission, even one triggered by the resume, cannot
      // resume the continuation again.
      this.seal.removeObserver(this);
      this.really.resumeWith(value);
   }
}
