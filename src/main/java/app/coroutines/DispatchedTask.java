/*
 * Base for resumes that a dispatcher runs: a subclass supplies the continuation and its stored
 * state, and run() turns that state into a success or a failure resume. Any throwable from the
 * resume is reported through handleFatalException rather than thrown to the dispatcher.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Job;

/**
 * A resume that a dispatcher runs: run() takes the pending state and resumes the continuation with
 * it. resumeMode 0 resumes as is; 1 (cancellable) resumes with the job's cancellation instead when
 * the job is no longer active.
 */
public abstract class DispatchedTask<T> implements Runnable {
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Continuation<T> getDelegate();

    public abstract Object takeState();

    /**
     * Hook for a state dropped because the job was cancelled; it does nothing unless overridden,
     * as DispatchedContinuation does.
     */
    public void cancelCompletedResult(Object takenState, CancellationException cause) {
    }

    @Override
    public final void run() {
        Continuation<T> continuation = getDelegate();
        // A dispatched continuation is its own delegate; the continuation to resume is the one it wraps.
        if (continuation instanceof DispatchedContinuation) {
            continuation = ((DispatchedContinuation<T>) continuation).delegate;
        }
        try {
            Object state = takeState();
            // The job is looked up only in mode 1 with a successful state; a stored failure is
            // delivered as is, even when the job is cancelled.
            Job job = resumeMode == 1 && !(state instanceof CompletedExceptionally) ? continuation.getContext().get(Job.Key) : null;
            if (job != null && !job.isActive()) {
                CancellationException cause = job.getCancellationException();
                // Example: mode 1, job cancelled, and the state is a CompletedWithHandler. Its
                // handler runs with the job's cause, and the continuation fails with that cause
                // instead of getting result.
                cancelCompletedResult(state, cause);
                continuation.resumeWith(ResultKt.createFailure(cause));
            } else if (state instanceof CompletedExceptionally) {
                continuation.resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
            } else {
                // A CompletedWithHandler is unwrapped, so the continuation sees only its result.
                continuation.resumeWith(state instanceof CompletedWithHandler ? ((CompletedWithHandler) state).result : state);
            }
        } catch (Throwable e) {
            handleFatalException(e, null);
        }
    }

    /** Reports a throwable of the resume machinery itself to the context's exception handler. */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        // When both are given, exception is reported with finallyException suppressed; when one is
        // null, the other alone is the cause.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException);
        }
        Throwable cause = exception != null ? exception : finallyException;
        // The wrapping Error names this task through its toString.
        CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(),
                new Error("Fatal exception in coroutines machinery for " + this, cause));
    }
}
