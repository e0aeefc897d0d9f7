/*
 * Turns a failed consent information update into a finished gathering: onError ignores the error
 * and calls onConsentGatheringComplete on the stored listener, which is cast back to
 * ConsentGatheringCallback.
 */
package app.listeners;

import adconfig.ConsentError;
import adconfig.ErrorListener;

import callbacks.ConsentGatheringCallback;

public final class ConsentFormCallbacks implements ErrorListener {
    public final ConsentManager.ConsentGatheringCompleteListener listener;

    public ConsentFormCallbacks(ConsentGatheringCallback listener) {
        this.listener = listener;
    }

    @Override // adconfig.ErrorListener: the consent information update failed
    public final void onError(ConsentError error) {
        ((ConsentGatheringCallback) this.listener).onConsentGatheringComplete();
    }
}
