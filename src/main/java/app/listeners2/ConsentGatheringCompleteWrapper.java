package app.listeners2;

import adconfig.ConfigLoadListener;
import adconfig.DialogListener;

import callbacks.ConsentGatheringCallback;

public final class ConsentGatheringCompleteWrapper implements ConfigLoadListener {
    public final ConsentManager.ConsentGatheringCompleteListener callback;

    public ConsentGatheringCompleteWrapper(ConsentManager.ConsentGatheringCompleteListener listener) {
        this.callback = listener;
    }

    @Override // adconfig.ConfigLoadListener
    public final void onConfigLoaded(DialogListener dialogListener) {
        ConsentManager.ConsentGatheringCompleteListener consentGatheringCompleteListener = this.callback;
        ((ConsentGatheringCallback) consentGatheringCompleteListener).onConsentGatheringComplete();
    }
}
