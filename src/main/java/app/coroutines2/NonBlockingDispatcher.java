package app.coroutines2;

public class NonBlockingDispatcher extends NonBlockingBase {
    @Override
    public final boolean isDispatchNeeded() {
        // Never dispatches. Resumes run in place or through the event loop's unconfined queue.
        return false;
    }
}
