/*
 * Wraps a continuation so that resuming it goes through a CoroutineDispatcher. resumeWith stores
 * the result, with failures wrapped in CompletedExceptionally. It then either hands this object to
 * the dispatcher, whose later run() takes the state back through takeState, or runs the delegate
 * at once on the current thread under its thread context. Nested in-place resumes on one thread
 * are queued on the thread's EventLoop and drained by the outermost one, so the stack does not
 * deepen with each resume. countOrNull, computed once, tells ThreadContext which elements to set.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.collections.ArrayDeque;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutine.jvm.BaseContinuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.Result;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class DispatchedContinuation<T> extends DispatchedTask<T> implements CoroutineStackFrame, Continuation<T> {
    /**
     * Atomic access to _reusableCancellableContinuation; ResumableContinuation.isReusable reads
     * the claim through it.
     */
    public static final AtomicReferenceFieldUpdater reusableUpdater = AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "_reusableCancellableContinuation");

    // accessed through reusableUpdater
    private volatile Object _reusableCancellableContinuation;

    public final CoroutineDispatcher dispatcher;
    public final Continuation<T> delegate;
    /**
     * The result waiting for run(); it is UNDEFINED when nothing is pending, and takeState resets
     * it to that.
     */
    public Object state;
    /**
     * Holds 0, the only ThreadContextElement, or their count, as CountAll folds it; it is passed
     * to updateThreadContext on every in-place resume.
     */
    public final Object countOrNull;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, BaseContinuation delegate) {
        // Starts with resume mode -1. resumeWith sets it to 0, and
        // ResumeHelper.resumeCancellableWith sets it to 1.
        super(-1);
        this.dispatcher = dispatcher;
        this.delegate = (Continuation<T>) delegate;
        this.state = ResumeHelper.UNDEFINED;
        // getContext reads this.delegate, so the delegate must be assigned before this call.
        CoroutineContext context = this.getContext();
        // The fold is computed once and reused as countOrNull by every resume when the thread
        // context is updated.
        Object count = context.fold(0, ThreadContext.CountAll.INSTANCE);
        // The fold starts at 0 and each step returns an Integer or a non-null element, so the
        // result is never null here.
        Objects.requireNonNull(count);
        this.countOrNull = count;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Lets stack walkers such as UndispatchedHelper move from this frame to the delegate's;
        // null ends the chain.
        return this.delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame)this.delegate : null;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final Continuation<T> getDelegate() {
        // Returns itself, so DispatchedTask.run unwraps delegate to find the continuation to
        // resume.
        return this;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DispatchedContinuation[");
        builder.append(this.dispatcher);
        builder.append(", ");
        builder.append(DebugStrings.toDebugString(this.delegate));
        builder.append(']');
        return builder.toString();
    }

    @Override
    public final Object takeState() {
        // Hands the pending state over once and resets it to UNDEFINED, so the same result cannot
        // be taken twice.
        Object current = this.state;
        this.state = ResumeHelper.UNDEFINED;
        return current;
    }

    @Override
    public final void resumeWith(Object result) {
        Continuation<T> delegate = this.delegate;
        CoroutineContext delegateContext = delegate.getContext();
        // Result.Failure is how a failed kotlin.Result looks when passed as Object; any other
        // value is a success value.
        Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        Object newState;
        if (e == null) {
            newState = result;
        } else {
            // A failure is wrapped so the stored state can be told apart from a normal result
            // value.
            newState = new CompletedExceptionally(e, false);
        }

        CoroutineDispatcher dispatcher = this.dispatcher;
        // state and resumeMode must be set before dispatch, because the dispatched task can run at
        // once on another thread and read them through takeState.
        if (dispatcher.isDispatchNeeded(delegateContext)) {
            this.state = newState;
            this.resumeMode = 0;
            // With a dispatcher such as NonBlockingBase, dispatch calls run() at once on this
            // thread, and run() takes the state just stored.
            dispatcher.dispatch(delegateContext, this);
        } else {
            // Each thread has its own loop, so useCount and the queue here belong to the calling
            // thread only.
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            // At or above this use count the resume is not run in place. It is added to the event
            // loop's unconfined queue, which is created on first use.
            if (eventLoop.useCount >= 4294967296L) {
                this.state = newState;
                this.resumeMode = 0;
                ArrayDeque queue = eventLoop.unconfinedQueue;
                if (queue == null) {
                    queue = new ArrayDeque();
                    eventLoop.unconfinedQueue = queue;
                }

                // Queued tasks are run later by the processUnconfinedEvent loop of the outer
                // resume still on this thread's stack. Example: the first in-place resume raises
                // useCount from 0 to 4294967296; a resume made from inside its delegate sees
                // 4294967296 and lands here.
                queue.addLast(this);
            } else {
                // Paired with decrementUseCount in the finally block, so the count is restored
                // even when the delegate throws.
                eventLoop.incrementUseCount(true);

                try {
                    CoroutineContext context = this.getContext();
                    // The thread context is switched only around the delegate call and restored
                    // whatever the outcome.
                    Object oldValue = ThreadContext.updateThreadContext(context, this.countOrNull);

                    try {
                        // Passes the original Result, not newState; the CompletedExceptionally
                        // wrapping is only for the dispatched path.
                        delegate.resumeWith(result);
                    } finally {
                        ThreadContext.restoreThreadContext(context, oldValue);
                    }

                    // Drains unconfined work queued during this resume before returning.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable fatal) {
                    // Throwables from the delegate or the drain go to handleFatalException instead
                    // of propagating to the caller.
                    this.handleFatalException(fatal, null);
                } finally {
                    eventLoop.decrementUseCount();
                }
            }
        }

    }

    @Override
    public final void cancelCompletedResult(Object takenState, CancellationException cause) {
        // Only a result that carries a handler gets its onCancellation run. Other states are
        // dropped unchanged.
        if (takenState instanceof CompletedWithHandler) {
            ((CompletedWithHandler)takenState).onCancellation.invoke(cause);
        }
    }
}
