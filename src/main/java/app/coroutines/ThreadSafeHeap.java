package app.coroutines;

/**
 * The heap that a {@link ThreadSafeHeapNode} is placed in, at the index it is told.
 */
public class ThreadSafeHeap {
}
