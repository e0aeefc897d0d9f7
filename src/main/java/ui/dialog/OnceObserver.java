package ui.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/* Passes values on to the delegate observer */
public final class OnceObserver implements Observer<Object> {
    public final Observer<Object> delegate;
    public final LiveData<Object> source;

    public OnceObserver(LiveData source, Observer delegate) {
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final void onChanged(Object value) {
        // The delegate receives the value before this observer is passed to source.removeObserver.
        delegate.onChanged(value);
        source.removeObserver(this);
    }
}
