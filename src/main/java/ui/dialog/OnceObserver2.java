package ui.dialog;

import androidx.lifecycle.LiveData;

/**
 * Observer that will only be called once
 */
public final class OnceObserver2 implements androidx.lifecycle.x_2<Object> {
    public final androidx.lifecycle.x_2<Object> delegate;
    public final LiveData<Object> liveData;

    /**
     * Called when data is changed. Will only be called once.
     *
     * @param value The new data that has been passed to the observer.
     */
    @Override
    public final void b(Object value) {
        this.delegate.b(value);
        // This runs only after the delegate returns. If the delegate throws, this call is skipped.
        this.liveData.j(this);
    }

    public OnceObserver2(LiveData liveData, TargetObserver delegate) {
        super();
        this.delegate = delegate;
        this.liveData = liveData;
    }
}
