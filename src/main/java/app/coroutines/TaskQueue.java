/*
 * Thin wrapper over ConcurrentLinkedQueue; removeFirstOrNull returns null on an empty queue
 * instead of throwing.
 */
package app.coroutines;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * First-in first-out queue that several threads may add to and take from.
 */
public final class TaskQueue<T> {
    private final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    public void addLast(T item) {
        // ConcurrentLinkedQueue rejects null, so adding null throws NullPointerException.
        items.add(item);
    }

    public T removeFirstOrNull() {
        return items.poll();
    }

    public int size() {
        return items.size();
    }
}
