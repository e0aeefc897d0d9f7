/*
 * Lets a job cancel a continuation at most once: an AtomicBoolean makes only the first cancel
 * resume the delegate with a failure.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

/**
 * A continuation that its job can cancel: cancel resumes the delegate with the cause, once.
 * parentHandle ties it to the parent job until detachChild.
 */
class ResumableContinuation<T>(@JvmField val delegate: Continuation<T>) {
    @JvmField
    var parentHandle: DisposableHandle? = null
    private val resumed = AtomicBoolean(false)

    /** True while the delegate is a dispatched continuation that holds a reusable claim. */
    fun isReusable(): Boolean =
        delegate is DispatchedContinuation<*> && DispatchedContinuation.reusableUpdater.get(delegate) != null

    fun cancel(cause: Throwable?): Boolean {
        // A later call, or a concurrent loser of the race, returns false and leaves the delegate
        // untouched.
        if (!resumed.compareAndSet(false, true)) return false
        // A null cause is replaced by a new CancellationException, so the delegate always receives
        // a Throwable.
        delegate.resumeWith(Result.failure(cause ?: java.util.concurrent.CancellationException("Continuation was cancelled")))
        return true
    }

    fun detachChild() {
        // A second call finds parentHandle null and disposes nothing.
        parentHandle?.dispose()
        parentHandle = null
    }
}
