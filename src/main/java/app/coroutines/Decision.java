package app.coroutines;


/**
 * Receives the ThreadSafeHeap it is placed in and, through a separate call, an int index.
 */
public interface Decision {

    public void decide(ThreadSafeHeap decision);

    public void setIndex(int index);

}
