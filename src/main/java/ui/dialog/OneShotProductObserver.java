/*
 * Takes a single reading from a LiveData. The caller registers this wrapper with observe, and it
 * removes itself after passing on the first value. It must be registered on the same liveData it
 * was built with, or the removal has no effect.
 */
package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Hands the first value to the delegate, then stops observing
public final class OneShotProductObserver implements Observer<Object> {
    public final LiveData<Object> liveData;
    public final Observer<Object> delegate;

    public OneShotProductObserver(LiveData liveData, Observer delegate) {
        this.delegate = delegate;
        this.liveData = liveData;
    }

    @Override
    public void onChanged(Object value) {
        // The delegate sees only the first value, because removing this observer afterwards stops
        // later emissions reaching it.
        delegate.onChanged(value);
        liveData.removeObserver(this);
    }
}
