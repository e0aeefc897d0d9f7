/*
 * A scratch record that updateThreadContext fills during its fold and restoreThreadContext reads
 * back in reverse.
 */
package app.coroutines;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * The thread context elements that updateThreadContext set for a resume, with the values they replaced, for
 * restoreThreadContext to put back.
 */
public final class ThreadState {

    /**
     * The next free slot; after the fold it equals the number of elements set.
     */
    public int index;

    public final CoroutineContext context;

    public final Object[] values;

    public final ThreadContextElement<Object>[] elements;

    /**
     * Both arrays get length size, and index starts at zero. A negative size throws
     * NegativeArraySizeException.
     */
    public ThreadState(CoroutineContext context, int size) {
        this.context = context;
        // size must match the ThreadContextElements in context, as CountAll counts them, or the
        // fold runs past the arrays.
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
