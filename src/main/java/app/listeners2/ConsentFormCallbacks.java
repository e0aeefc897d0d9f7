package app.listeners2;

import adconfig.ConfigUpdateListener;

import callbacks.ConsentGatheringCallback;

public final class ConsentFormCallbacks implements ConfigUpdateListener {
    public final ConsentManager.ConsentGatheringCompleteListener listener;

    public ConsentFormCallbacks(ConsentGatheringCallback listener) {
        this.listener = listener;
    }
}
