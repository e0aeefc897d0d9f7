package app.coroutines;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationBuffer {

    public int index;

    public final CoroutineContext context;

    public final Object[] values;

    public final ThreadContextElement<Object>[] elements;

    /**
     * Both arrays get length size, and index starts at zero. A negative size throws
     * NegativeArraySizeException.
     */
    public ContinuationBuffer(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
