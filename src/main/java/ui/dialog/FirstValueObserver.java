/*
 * Wraps another observer so that it gets only the first value a LiveData delivers. The liveData
 * given here must be the one it is registered on; on any other instance, removeObserver leaves it
 * attached.
 */
package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observer that will only be called once
 */
public final class FirstValueObserver implements Observer<Object> {
    public final Observer<Object> delegate;
    public final LiveData<Object> liveData;

    /**
     * Called when data is changed. Will only be called once.
     *
     * @param value The new data that has been passed to the observer.
     */
    @Override
    public final void onChanged(Object value) {
        this.delegate.onChanged(value);
        // This runs only after the delegate returns. If the delegate throws, this call is skipped.
        this.liveData.removeObserver(this);
    }

    public FirstValueObserver(LiveData liveData, Observer delegate) {
        super();
        this.delegate = delegate;
        this.liveData = liveData;
    }
}
