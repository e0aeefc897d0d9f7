/*
 * Lets a caller react to a single LiveData emission. Removal targets the LiveData given to the
 * constructor, so that must be the one this wrapper is registered on. A delegate that throws
 * leaves the wrapper registered.
 */
package enemy.combat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Forwards the first value to the delegate, then stops observing
public final class OneShotObserver implements Observer<Object> {

    public final Observer<Object> delegate;
    public final LiveData<Object> liveData;

    public OneShotObserver(LiveData liveData, Observer delegate) {
        this.delegate = delegate;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        delegate.onChanged(obj);
        liveData.removeObserver(this);
    }
}
