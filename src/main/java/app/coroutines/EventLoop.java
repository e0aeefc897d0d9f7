/*
 * Per-thread bookkeeping for in-place resumes. DispatchedContinuation raises useCount around each
 * one and pushes deeper resumes onto unconfinedQueue, which processUnconfinedEvent drains one task
 * at a time.
 */
package app.coroutines;

import kotlin.collections.ArrayDeque;

/**
 * A thread's loop for resumes that run in place: useCount counts the nested unconfined resumes in
 * its upper 32 bits, and unconfinedQueue holds the resumes that wait until the outer one is done.
 */
public class EventLoop {
    public long useCount;
    public ArrayDeque<DispatchedTask<?>> unconfinedQueue;

    public final void incrementUseCount(boolean unconfined) {
        // Example: one unconfined increment from 0 gives 4294967296; a non-unconfined one adds 1
        // to the low bits instead.
        useCount += unconfined ? 1L << 32 : 1L;
    }

    /** Undoes {@code incrementUseCount(true)}. */
    public final void decrementUseCount() {
        useCount -= 1L << 32;
    }

    /** Runs the first queued resume; false when there was none. */
    public final boolean processUnconfinedEvent() {
        ArrayDeque<DispatchedTask<?>> queue = unconfinedQueue;
        if (queue == null) {
            return false;
        }
        DispatchedTask<?> task = queue.removeFirstOrNull();
        if (task == null) {
            return false;
        }
        // The task runs on the calling thread before true is returned, so the caller's loop keeps
        // draining until the queue is empty.
        task.run();
        return true;
    }
}
