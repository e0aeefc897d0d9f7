/*
 * A cancellation callback bound to a job; reading job before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.coroutines

import kotlinx.coroutines.Job

/**
 * Called when its job is cancelled (invoke), with the job set before it is installed.
 */
abstract class JobCancellationHandler : (Throwable?) -> Unit {
    lateinit var job: Job

    abstract fun cancel(cause: Throwable?)

    abstract override fun invoke(cause: Throwable?)
}
