package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Forwards the first value to the wrapped observer and then unregisters itself.
 */
public final class SingleShotObserver implements Observer<Object> {
    public final Observer<Object> observer;
    public final LiveData<Object> liveData;

    @Override
    public final void onChanged(Object value) {
        // The wrapped observer runs before removal. If it throws, this observer stays registered.
        this.observer.onChanged(value);
        this.liveData.removeObserver(this);
    }

    public SingleShotObserver(LiveData liveData, StateObserver observer) {
        this.observer = observer;
        this.liveData = liveData;
    }
}
