package app.coroutines;

/**
 * Marks a dispatcher that can schedule delayed work itself; LimitedDispatcher hands delays to the
 * dispatcher it wraps when that one is a Delay, and to {@link DefaultDelay} otherwise.
 */
public interface Delay {
}
