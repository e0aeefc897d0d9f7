package app.gamedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Forwards only the first non-null value, then detaches itself. Null values are skipped and it
 * stays attached.
 */
public final class OnceObserver implements Observer<Object> {

    // The delegate observer that will be called once the LiveData emits a value
    public final Observer<Object> delegate;
    // The LiveData to observe
    public final LiveData<Object> liveData;

    // Constructor to initialize the OnceObserver with the LiveData and the actual observer
    public OnceObserver(LiveData liveData, Observer delegate) {
        this.delegate = delegate;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        // Removal happens after the delegate returns, so a delegate that throws leaves this
        // observer attached.
        if (value != null) {
            // Notify the delegate observer once
            delegate.onChanged(value);

            // Remove this observer from LiveData after the first value is received
            liveData.removeObserver(this);
        }
    }
}
