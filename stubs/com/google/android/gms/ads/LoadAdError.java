package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's error of a failed ad load (the SDK is not in the build). The stand-in ads report no errors. */
public class LoadAdError extends AdError {
    /**
     * No getResponseInfo(), unlike the Mobile Ads SDK's LoadAdError.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
