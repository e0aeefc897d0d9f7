package app.home.observers;

import app.types.Unit;
import app.viewmodel.ShippingViewModel;

import coroutine.context.CancellableContinuation;
import coroutine.context.Continuation;

public final class CompletionCallback implements ShippingViewModel.Callback {
    public final Continuation<Unit> continuation;

    @Override
    public final void onChanged() {
        Unit insr = Unit.INSTANCE;
        // Resumes with Unit, so the waiting code gets no value back.
        this.continuation.resumeWith(insr);
    }

    public CompletionCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
