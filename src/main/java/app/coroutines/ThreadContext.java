/*
 * Sets and restores the thread-local values of a context's ThreadContextElements around a resume.
 * DispatchedContinuation folds CountAll over the context once. It passes that result to
 * updateThreadContext before calling its delegate, then hands the returned old state to
 * restoreThreadContext. The old state's shape follows the count: UNDEFINED for none, the element's
 * own value for one, and a ThreadState for several.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Sets the thread-local values of a context's ThreadContextElements around a resume and puts the
 * old ones back afterwards. The count from {@link CountAll} is 0 (nothing to do), the one element,
 * or the number of elements.
 */
public final class ThreadContext {
    /** Returned by updateThreadContext when the context has no elements to set. */
    public static final Symbol UNDEFINED = new Symbol("NO_THREAD_ELEMENTS");

    private ThreadContext() {
    }

    public static final class CountAll implements Function2<Object, CoroutineContext.Element, Object> {
        public static final CountAll INSTANCE = new CountAll();

        @Override
        public Object invoke(Object countOrElement, CoroutineContext.Element element) {
            if (!(element instanceof ThreadContextElement)) {
                return countOrElement;
            }
            int count = countOrElement instanceof Integer ? (Integer) countOrElement : 1;
            // Example over thread elements A and B, starting from 0: A gives A itself. B then sees
            // a non-Integer, counts it as 1 and gives 2; a third element would give 3.
            return count == 0 ? element : count + 1;
        }
    }

    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        if (countOrElement instanceof Integer) {
            int count = (Integer) countOrElement;
            if (count == 0) {
                return UNDEFINED;
            }
            return context.fold(new ThreadState(context, count), (state, element) -> {
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement<Object> threadElement = (ThreadContextElement<Object>) element;
                    state.elements[state.index] = threadElement;
                    // Each replaced value lands at the same index as its element, which
                    // restoreThreadContext relies on when pairing them.
                    state.values[state.index++] = threadElement.updateThreadContext(context);
                }
                return state;
            });
        }
        // A single element is updated directly, and its old value is returned bare, not in a
        // ThreadState.
        return ((ThreadContextElement<Object>) countOrElement).updateThreadContext(context);
    }

    @SuppressWarnings("unchecked")
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == UNDEFINED) {
            return;
        }
        if (oldState instanceof ThreadState) {
            ThreadState state = (ThreadState) oldState;
            // In the reverse order of setting.
            for (int i = state.elements.length - 1; i >= 0; i--) {
                state.elements[i].restoreThreadContext(context, state.values[i]);
            }
            return;
        }
        // Takes the first ThreadContextElement in fold order, the same one CountAll stored as
        // countOrElement.
        ThreadContextElement<Object> element = (ThreadContextElement<Object>) context.fold(null,
                (found, e) -> found != null ? found : e instanceof ThreadContextElement ? e : null);
        element.restoreThreadContext(context, oldState);
    }
}
