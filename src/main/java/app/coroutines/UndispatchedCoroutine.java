/*
 * Holds one saved context and old value. UndispatchedHelper stores them, and shouldRestore reports
 * whether one was pending while clearing it.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * A completion started undispatched: it keeps the thread context to restore when it completes,
 * so the resume that started it must not restore it again.
 */
public class UndispatchedCoroutine {
    public CoroutineContext savedContext;
    public Object savedOldValue;

    public final void saveThreadContext(CoroutineContext context, Object oldValue) {
        // A second save replaces the first.
        this.savedContext = context;
        this.savedOldValue = oldValue;
    }

    /** True when a saved thread context was still held (and is dropped now): the caller restores it. */
    public final boolean shouldRestore() {
        boolean saved = savedContext != null;
        // Clearing here makes a second call return false, so the restore happens at most once per
        // save.
        savedContext = null;
        savedOldValue = null;
        return saved;
    }
}
