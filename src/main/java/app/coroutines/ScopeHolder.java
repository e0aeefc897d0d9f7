/*
 * Wraps a fixed CoroutineContext as a CoroutineScope; getCoroutineContext returns it.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder implements CoroutineScope {

    /**
     * Returns the context of this scope.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    public final CoroutineContext context;

    public ScopeHolder(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public final String toString() {
        // Shows the wrapped context, for example in logs or debugger views.
        return "CoroutineScope(coroutineContext=" + context + ")";
    }

}
