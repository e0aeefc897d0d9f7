package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class OneShotObserver implements Observer<Object> {
    public final Observer<Object> observer;
    public final LiveData<Object> liveData;


    public OneShotObserver(LiveData liveData, Observer observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    /**
     * The wrapped observer receives the value first, and liveData.removeObserver is handed this
     * wrapper only afterwards. If the wrapped observer throws, removeObserver is never reached.
     */
    @Override
    public final void onChanged(Object value) {
        this.observer.onChanged(value);
        this.liveData.removeObserver(this);
    }
}
