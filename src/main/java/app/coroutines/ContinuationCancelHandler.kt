/*
 * Cancels a ResumableContinuation when its job is cancelled, using the job's cancellation
 * exception and not the cause passed in. A reusable continuation whose dispatched delegate is
 * claimed gets the exception stored in its reusable slot instead of being cancelled now. Any other
 * case cancels the continuation directly.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import app.coroutines.ResumeHelper.REUSABLE_CLAIMED

class ContinuationCancelHandler(
    @JvmField val continuation: ResumableContinuation<*>
) : JobCancellationHandler() {
    override fun cancel(cause: Throwable?) {
        val cancellation = job.getCancellationException()
        // A reusable continuation that is currently claimed keeps the cause instead of being cancelled now.
        var postponed = false
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as DispatchedContinuation<*>
            // Compare-and-set retry loop over the reusable slot. A claimed slot takes the
            // exception, a Throwable already there means it is already postponed, and any other
            // state is reset to null before the direct cancel below.
            while (true) {
                val updater = DispatchedContinuation.reusableUpdater
                val state = updater.get(dispatched)
                if (state == REUSABLE_CLAIMED) {
                    if (updater.compareAndSet(dispatched, REUSABLE_CLAIMED, cancellation)) {
                        postponed = true
                        break
                    }
                } else if (state is Throwable) {
                    postponed = true
                    break
                } else if (updater.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }
        if (!postponed) {
            continuation.cancel(cancellation)
            // Only non-reusable continuations are detached from their parent job after cancelling.
            if (!continuation.isReusable()) {
                continuation.detachChild()
            }
        }
    }

    override fun invoke(
        cause: Throwable?
    ) {
        cancel(cause)
    }
}
