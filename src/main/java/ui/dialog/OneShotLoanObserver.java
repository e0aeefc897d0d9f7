/*
 * Forwards the first LiveData value to a ResourceObserver and then unregisters itself, so later
 * values are ignored. The delegate is called before the removal, so if the delegate throws, this
 * observer stays registered.
 */
package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class OneShotLoanObserver implements Observer<Object> {
    public final Observer<Object> delegate;
    public final LiveData<Object> liveData;

    public OneShotLoanObserver(final LiveData liveData, final ResourceObserver delegate) {
        this.delegate = delegate;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(final Object value) {
        this.delegate.onChanged(value);
        this.liveData.removeObserver(this);
    }
}
