/*
 * Gives each thread its own EventLoop, built on that thread's first getEventLoop call.
 */
package app.coroutines;

/**
 * One EventLoop per thread, made on first use.
 */
public final class ThreadLocalEventLoop {
    private static final ThreadLocal<EventLoop> eventLoops = ThreadLocal.withInitial(EventLoop::new);

    private ThreadLocalEventLoop() {
    }

    public static EventLoop getEventLoop() {
        return eventLoops.get();
    }
}
