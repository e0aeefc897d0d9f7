/*
 * Reports consent gathering as complete whenever the ad config load finishes, whatever error it
 * passes; the stored listener must be a ConsentGatheringCallback, or the cast throws
 * ClassCastException.
 */
package app.listeners;

import adconfig.ConfigLoadListener;
import adconfig.ConsentError;

import callbacks.ConsentGatheringCallback;

public final class ConsentGatheringCompleteWrapper implements ConfigLoadListener {
    public final ConsentManager.ConsentGatheringCompleteListener callback;

    public ConsentGatheringCompleteWrapper(ConsentManager.ConsentGatheringCompleteListener listener) {
        this.callback = listener;
    }

    @Override // adconfig.ConfigLoadListener
    public final void onConfigLoaded(ConsentError error) {
        ((ConsentGatheringCallback) this.callback).onConsentGatheringComplete();
    }
}
