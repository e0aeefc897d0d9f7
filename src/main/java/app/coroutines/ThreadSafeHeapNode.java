/*
 * The contract by which a heap records itself and a position on a node.
 */
package app.coroutines;


/**
 * Receives the ThreadSafeHeap it is placed in and, through a separate call, an int index.
 */
public interface ThreadSafeHeapNode {

    public void setHeap(ThreadSafeHeap heap);

    public void setIndex(int index);

}
