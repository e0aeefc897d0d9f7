/*
 * Adapts a ShippingViewModel callback to a coroutine: the suspended caller passed in resumes with
 * Unit when onChanged fires.
 */
package app.home.observers;

import kotlin.Unit;
import app.viewmodel.ShippingViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class CompletionCallback implements ShippingViewModel.Callback {
    public final Continuation<Unit> continuation;

    @Override
    public final void onChanged() {
        // Carries no value; the caller only learns that the change happened.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    public CompletionCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
