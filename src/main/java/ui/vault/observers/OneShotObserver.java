/*
 * The wrapped observer is held only as Observer<Object>, so each emitted value reaches
 * VaultAddObserver as a plain Object and is cast there.
 */
package ui.vault.observers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/** Forwards the first value to the wrapped observer, then unregisters itself. */
public final class OneShotObserver implements Observer<Object> {
    public OneShotObserver(LiveData liveData, VaultAddObserver observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    public final Observer<Object> observer;
    public final LiveData<Object> liveData;

    @Override
    public void onChanged(Object value) {
        this.observer.onChanged(value);
        // Removal only takes effect if this exact instance is the one registered on liveData.
        this.liveData.removeObserver(this);
    }
}
