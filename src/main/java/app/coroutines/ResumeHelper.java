/*
 * Resumes a continuation with a result, choosing how and where it runs. For a
 * DispatchedContinuation the result is first packed into a state object, then the continuation is
 * either dispatched, queued on this thread's event loop, or resumed inline inside the event loop
 * after checking that its job is still active. Any other continuation is resumed directly.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.Result;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.concurrent.CancellationException;

public final class ResumeHelper {
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    /**
     * Resumes the continuation with the given result, dispatching it when a [DispatchedContinuation]
     * needs a dispatch and resuming it with a cancellation failure when its job is no longer active.
     */
    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result, Function1<? super Throwable, Unit> onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation)continuation;
            // A failed result is a Result.Failure carrying the exception; a success is the value
            // itself, so e stays null.
            Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            boolean cancelled = false;
            Object newState;
            if (e == null) {
                if (onCancellation != null) {
                    // A success with an onCancellation handler is stored together with that
                    // handler; a failure becomes CompletedExceptionally.
                    newState = new CompletedWithHandler(result, onCancellation);
                } else {
                    newState = result;
                }
            } else {
                newState = new CompletedExceptionally(e, false);
            }

            Continuation delegate = dispatched.delegate;
            CoroutineDispatcher dispatcher = dispatched.dispatcher;
            if (dispatcher.isDispatchNeeded(dispatched.getContext())) {
                // State and mode are stored before dispatching, because the dispatched run may
                // start on another thread at once.
                dispatched.state = newState;
                // Mode 1, unlike the 0 set by DispatchedContinuation.resumeWith, marks this as the
                // cancellable path.
                dispatched.resumeMode = 1;
                dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                // 4294967296 is 2^32; a use count at or above it sends the continuation to the
                // thread's unconfined queue, drained by a processUnconfinedEvent loop like the one
                // below, instead of resuming it nested here.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched.state = newState;
                    dispatched.resumeMode = 1;
                    ArrayDeque unconfinedQueue = eventLoop.unconfinedQueue;
                    // The unconfined queue is created on first use and kept on the event loop.
                    if (unconfinedQueue == null) {
                        unconfinedQueue = new ArrayDeque();
                        eventLoop.unconfinedQueue = unconfinedQueue;
                    }

                    unconfinedQueue.addLast(dispatched);
                } else {
                    eventLoop.incrementUseCount(true);

                    try {
                        Job job = dispatched.getContext().get(Job.Key);
                        // If the job is no longer active, the packed state goes to
                        // cancelCompletedResult and the continuation resumes with the job's
                        // CancellationException instead of the result.
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.getCancellationException();
                            dispatched.cancelCompletedResult(newState, cause);
                            dispatched.resumeWith(ResultKt.createFailure(cause));
                            cancelled = true;
                        }

                        if (!cancelled) {
                            Object countOrNull = dispatched.countOrNull;
                            CoroutineContext context = delegate.getContext();
                            // Thread-context elements of the delegate's context are installed for
                            // the resume and restored in the finally block, unless an undispatched
                            // completion reports they should not be restored.
                            Object oldValue = ThreadContext.updateThreadContext(context, countOrNull);
                            UndispatchedCoroutine undispatchedCompletion;
                            if (oldValue != ThreadContext.UNDEFINED) {
                                undispatchedCompletion = UndispatchedHelper.startUndispatched(delegate, context, oldValue);
                            } else {
                                undispatchedCompletion = null;
                            }

                            try {
                                delegate.resumeWith(result);
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.shouldRestore()) {
                                    ThreadContext.restoreThreadContext(context, oldValue);
                                }
                            }
                        }

                        // Runs continuations queued on this thread during the resume before the
                        // use count drops.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable fatal) {
                        // Any throwable from the resume or the drain goes to handleFatalException;
                        // the finally block decrements the use count in every case.
                        dispatched.handleFatalException(fatal, null);
                    } finally {
                        eventLoop.decrementUseCount();
                    }
                }
            }

        } else {
            // No cancellation check here, and onCancellation is not used.
            continuation.resumeWith(result);
        }
    }
}
