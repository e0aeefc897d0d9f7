/*
 * Runs every dispatched block synchronously on the calling thread. isDispatchNeeded keeps
 * CoroutineDispatcher's default of true, so resumes still go through dispatch.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that does not move work to another thread: a dispatched block runs in place.
 */
public abstract class NonBlockingBase extends CoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }
}
