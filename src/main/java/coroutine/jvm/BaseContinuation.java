package coroutine.jvm;

import kotlin.coroutines.Continuation;

/**
 * A compiled suspend function's continuation, which a dispatched continuation wraps.
 */
public abstract class BaseContinuation implements Continuation<Object> {
}
