package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialisation listener (the SDK is not in the build). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
