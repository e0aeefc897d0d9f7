/*
 * Links a successful consent info update to the form step. On success it asks ConsentSdk to load
 * and show the form for the held activity, wrapping the held callback so that it hears when the
 * form step ends.
 */
package consentflow;

import android.app.Activity;

import app.listeners.ConsentGatheringCompleteWrapper;

import callbacks.ConsentGatheringCallback;

import consent.ConsentInformation;
import consent.ConsentSdk;

/**
 * Runs when the consent information update succeeds: shows the consent form if one is required, and when it is done
 * (or none is needed) tells the premium screen that consent gathering is complete.
 */
public final class ConsentFormLoader implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentGatheringCallback listener;

    public ConsentFormLoader(Activity activity, ConsentGatheringCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // A new wrapper is created on every success call, so each update gets its own completion
        // handler around the same listener.
        ConsentSdk.loadAndShowConsentFormIfRequired(activity, new ConsentGatheringCompleteWrapper(listener));
    }
}
