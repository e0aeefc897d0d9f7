package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public class NonBlockingDispatcher extends NonBlockingBase {
    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        // Never dispatches. Resumes run in place or through the event loop's unconfined queue.
        return false;
    }
}
