/*
 * Ties the saved thread context of an in-place resume to the nearest UndispatchedCoroutine up the
 * frame chain, so that completion restores it later.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class UndispatchedHelper {
    private UndispatchedHelper() {
    }

    /**
     * Finds the undispatched completion among the continuation's caller frames and hands it the
     * thread context to restore; null when there is none.
     */
    public static UndispatchedCoroutine startUndispatched(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        // A continuation that is not a stack frame has no chain to walk.
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        // Only the nearest match receives the context; frames above it are never visited. The walk
        // ends when getCallerFrame returns null.
        while (frame != null) {
            if (frame instanceof UndispatchedCoroutine) {
                UndispatchedCoroutine completion = (UndispatchedCoroutine) frame;
                completion.saveThreadContext(context, oldValue);
                return completion;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
