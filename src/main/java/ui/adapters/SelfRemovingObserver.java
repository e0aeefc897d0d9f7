/*
 * Wraps a PocketTotalObserver for a single delivery: the delegate runs before the wrapper
 * detaches. The removal only takes effect on the LiveData the wrapper was registered with, which
 * must be the one passed in.
 */
package ui.adapters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Forwards the first value to the delegate, then stops observing.
public final class SelfRemovingObserver implements Observer<Object> {

    @Override
    public void onChanged(Object data) {
        delegate.onChanged(data);
        liveData.removeObserver(this);
    }

    public SelfRemovingObserver(LiveData liveData, PocketTotalObserver delegate) {
        this.delegate = delegate;
        this.liveData = liveData;
    }

    public final Observer<Object> delegate;
    public final LiveData<Object> liveData;
}
