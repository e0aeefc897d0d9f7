/*
 * Pairs a resume value with a cancellation callback. DispatchedTask.run unwraps result for a
 * normal resume, and DispatchedContinuation.cancelCompletedResult invokes onCancellation with the
 * cause when the job is no longer active.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A resume value that carries the handler to run if the value is dropped on cancellation.
 */
public final class CompletedWithHandler {
    public final Object result;
    public final Function1<? super Throwable, Unit> onCancellation;

    public CompletedWithHandler(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public String toString() {
        return "CompletedWithHandler(result=" + result + ", onCancellation=" + onCancellation + ")";
    }
}
